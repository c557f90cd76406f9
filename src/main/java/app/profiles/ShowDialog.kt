/*
 * Describes a dialog to show: its title, message and button texts, plus a fixed dialog id.
 */
package app.profiles

import text.TextResource

/**
 * The primary constructor is private, so callers use the four-text constructor and every instance
 * carries the same hard-coded dialog id.
 */
data class ShowDialog private constructor(
    val dialogId: String,
    val title: TextResource,
    val message: TextResource,
    val confirmButtonText: TextResource,
    val cancelButtonText: TextResource,
) : ProfileDialog {

    // This state only ever shows the failed veltenix dialog.
    constructor(
        title: TextResource,
        message: TextResource,
        confirmButtonText: TextResource,
        cancelButtonText: TextResource,
    ) : this("ChooseProfileCreateVeltenixFailed", title, message, confirmButtonText, cancelButtonText)
}
