/*
 * Effect requesting a dialog tagged by dialogId, with title, message and button texts; the cancel
 * text is nullable.
 */
package choosephotos

import text.ProgressText
import text.TextResource

data class ShowDialog(
    val dialogId: String,
    val title: TextResource,
    val message: TextResource,
    val confirmButtonText: TextResource,
    val cancelButtonText: ProgressText?,
) : ChoosePhotosEffect
