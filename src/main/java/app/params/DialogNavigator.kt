package app.params

import android.os.Parcelable
import text.ProgressText
import text.TextResource

/**
 * Shows the app's dialog screen; its answer comes back through the screen's dialog result
 * recipient, tagged with [id].
 */
interface DialogNavigator {
    fun showDialog(
        id: String,
        title: TextResource,
        text: ProgressText?,
        message: ProgressText?,
        details: ProgressText?,
        errorCode: Long?,
        cooldownMs: Long?,
        secondaryDialogResult: Parcelable? = null,
    )
}
