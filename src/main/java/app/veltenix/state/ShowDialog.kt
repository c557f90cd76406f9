/*
 * Describes a dialog as a SideEffect: title, message, two button texts, an optional confirm-button
 * color and a private dialog id.
 */
package app.veltenix.state

import androidx.compose.ui.graphics.Color
import text.TextResource

data class ShowDialog private constructor(
    private val dialogId: String,
    val title: TextResource,
    val message: TextResource,
    val confirmButtonText: TextResource,
    val cancelButtonText: TextResource,
    val confirmButtonColor: Color?
) : SideEffect {

    /**
     * The only public constructor, so every instance gets the delete-all id and a null
     * confirm-button color.
     */
    constructor(
        title: TextResource,
        message: TextResource,
        confirmButtonText: TextResource,
        cancelButtonText: TextResource
    ) : this(DIALOG_ID_DELETE_ALL, title, message, confirmButtonText, cancelButtonText, null)

    private companion object {
        const val DIALOG_ID_DELETE_ALL = "VeltenixDialogDeleteAll"
    }
}
