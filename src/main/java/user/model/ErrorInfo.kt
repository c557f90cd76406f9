package user.model

/** An error event's reason and message; tapType is set only for a tap on the error dialog. */
data class ErrorInfo(
    val reason: ErrorReason,
    val message: String,
    val tapType: TapType?,
)
