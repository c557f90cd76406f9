package app.dialog

/** The dialog button the user pressed. */
enum class DialogButton { CONFIRM, DISMISS }
