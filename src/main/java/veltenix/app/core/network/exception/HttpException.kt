package veltenix.app.core.network.exception

/** A plain HTTP request answered with a non-2xx status; the message is "<code> <body>". */
class HttpException(message: String?) : Exception(message)
