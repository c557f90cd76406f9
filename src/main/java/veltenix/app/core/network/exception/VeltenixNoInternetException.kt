package veltenix.app.core.network.exception

/** A request could not be made because the device has no connection. */
class VeltenixNoInternetException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
