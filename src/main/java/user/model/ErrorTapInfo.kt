package user.model

/** The kind of photo an error or photo event concerns. */
data class ErrorTapInfo(val type: PhotoProfileType)

/** The name some trackers give [ErrorTapInfo]. */
typealias ErrorDetails = ErrorTapInfo
