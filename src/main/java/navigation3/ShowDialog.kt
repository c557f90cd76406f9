/*
 * Navigation action describing a dialog: its id, title, message, two button texts and an optional
 * Parcelable payload that defaults to null.
 */
package navigation3

import android.os.Parcelable
import text.TextResource

data class ShowDialog(
    val dialogId: String,
    val title: TextResource,
    val message: TextResource,
    val confirmButtonText: TextResource,
    val cancelButtonText: TextResource,
    val parcelablePayload: Parcelable? = null,
) : NavigationAction
