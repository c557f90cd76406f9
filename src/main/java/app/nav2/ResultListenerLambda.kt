/*
 * Forwards an ActivityResult to the InAppUpdate owner as an action. Kind 0 wraps it as an
 * immediate-update result, and any other kind wraps it as a closed flexible-update dialog.
 */
package app.nav2

import androidx.activity.result.ActivityResult
import app.update.ui.InAppFlexibleUpdateDialogClosed
import app.update.ui.InAppImmediateUpdateResultReceived

class ResultListenerLambda(
    private val owner: InAppUpdate,
    private val kind: Int
) : Function1<ActivityResult, Unit> {
    override operator fun invoke(result: ActivityResult) {
        when (kind) {
            0 -> {
                owner.onAction(InAppImmediateUpdateResultReceived(activityResult = result))
            }
            else -> {
                owner.onAction(InAppFlexibleUpdateDialogClosed(activityResult = result))
            }
        }
    }
}
