package veltenix.app.core.network.exception

import io.grpc.Status

/** A call the backend answered with an error status. */
class VeltenixGeneralServerException(message: String?, cause: Throwable?, val status: Status.Code) :
    VeltenixException(message, cause)

/** A photo the backend refused as not safe (code 469 in the status message). */
class VeltenixNsfwContentException(message: String?, cause: Throwable?, val code: Int, val status: Status.Code) :
    VeltenixException(message, cause)

/** The gRPC failure of a call as a VeltenixException (app.support.AppHelpers' copy, which stays out with that file). */
object StatusExceptions {
    fun toVeltenixException(source: Exception, cause: Exception, status: Status): VeltenixException {
        val message = source.message
        return if (message != null) {
            val code = Regex("(\\d+):").find(message)?.groups?.lastOrNull()?.value?.toIntOrNull()
            if (code == null || code != 469) {
                VeltenixGeneralServerException(message, cause, status.code)
            } else {
                VeltenixNsfwContentException(message, cause, code, status.code)
            }
        } else {
            VeltenixGeneralException(cause.message, cause)
        }
    }
}
