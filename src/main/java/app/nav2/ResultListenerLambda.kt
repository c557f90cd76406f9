package app.nav2

import app.update.ui.InAppFlexibleUpdateDialogClosed
import app.update.ui.InAppImmediateUpdateResultReceived

class ResultListenerLambda(
    private val owner: InAppUpdate,
    private val kind: Int
) : Function1<f.a_2, Unit> {
    override operator fun invoke(result: f.a_2) {
        // Kind 0 forwards an immediate-update result, and any other kind reports the
        // flexible-update dialog closing.
        when (kind) {
            0 -> {
                owner.onAction(InAppImmediateUpdateResultReceived(immediateUpdateResult = result))
            }
            else -> {
                owner.onAction(InAppFlexibleUpdateDialogClosed(closeResult = result))
            }
        }
    }
}
