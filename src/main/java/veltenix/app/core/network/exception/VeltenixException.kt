package veltenix.app.core.network.exception

/** A failed call to the app's backend, as the screens report it. */
open class VeltenixException(message: String?, cause: Throwable?) : Exception(message, cause)

/** A failure that is no gRPC status: the message and cause of what was thrown. */
class VeltenixGeneralException(message: String?, cause: Throwable?) : VeltenixException(message, cause)
