package app.dispatch

import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.navigation.core.DialogDestination
import app.navigation.core.DialogParams
import app.navigation2.NavResultListener
import app.navigation2.NavResultSuccess
import java.util.UUID
import navigation.DirectionNavigator
import text.ProgressText
import text.TextResource

/**
 * Opens the app's dialog screen over the current one; its answer comes back through [listener],
 * the dialog result recipient of the opening screen. (DispatchHolder's dialog kind, under the
 * name and form that the dialog routers call it by.)
 */
class DialogResultNavigator(val dispatcher: DirectionNavigator, val listener: NavResultListener) {
    fun navigateToDialog(
        id: String,
        title: TextResource,
        text: ProgressText?,
        message: ProgressText?,
        details: ProgressText?,
        errorCode: Long?,
        cooldownMs: Long?,
        secondaryDialogResult: Parcelable?,
    ) {
        val dialog = DialogParams(id, title, text, message, details, errorCode, cooldownMs, secondaryDialogResult)
        dispatcher.navigate(DialogDestination.open(UUID.randomUUID().toString(), dialog)) {}
    }

    /** Hands the dialog's answer (a DialogResult) to [callback] once the screen is back on top. */
    @Composable
    fun ObserveResult(callback: (Any?) -> Unit) {
        listener.OnResult { result -> if (result is NavResultSuccess) callback(result.value) }
    }
}
