package user.model

/** The button of an error dialog that was tapped. */
enum class TapType {
    GOT_IT,
    TRY_AGAIN,
    CANCEL,
}
