/*
 * Starts deeplink handling for the activity's launch intent by launching a coroutine on the
 * deeplink manager's application scope, then marks the app as broken when the intent carries a
 * true isAppBroken extra. A null intent, or one launched from history, only runs the completion
 * action. invoke returns once the coroutine is launched and does not wait for it.
 */
package app.nav2

import android.content.Intent
import app.actions.DefaultActions
import app.deeplink.HandleIntentCoroutine
import app.deeplink.RunActionCoroutine
import kotlinx.coroutines.launch
import veltenix.app.ui.MainActivity

internal class HandleDeeplinkIntent(
    private val activity: MainActivity,
    private val intent: Intent?
) {
    suspend operator fun invoke() {
        val deeplinkHandler = activity.deeplinkManager.get()
        // This one instance is handed to whichever coroutine is launched, so it acts as the
        // completion action in both branches.
        val onDeeplinkHandled = DefaultActions(5)

        val applicationScope = deeplinkHandler.applicationScope

        // An intent relaunched from history is not handled as a deeplink again
        if (intent != null && (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            applicationScope.launch(block = HandleIntentCoroutine(deeplinkHandler, intent, onDeeplinkHandled))
        } else {
            applicationScope.launch(block = RunActionCoroutine(onDeeplinkHandled))
        }

        intent?.let {
            val brokenAppHandler = activity.brokenAppHandler.get()
            val isAppBroken = it.getBooleanExtra("isAppBroken", false)

            // A missing or false extra leaves appBrokenState as it was; it is never reset to false
            // here.
            if (isAppBroken) {
                brokenAppHandler.appBrokenState.value = true
            }
        }
    }
}
