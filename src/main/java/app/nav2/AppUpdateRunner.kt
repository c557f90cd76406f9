/*
 * Finishes an already downloaded update by calling its completeUpdate, logging on success and
 * reporting any failure to the action sink.
 */
package app.nav2

import app.nav.ActionFactory
import app.logging.Logger2
import ui.update.UpdateDownloaded
import kotlin.coroutines.cancellation.CancellationException

internal class AppUpdateRunner(
    private val update: UpdateDownloaded,
    private val viewModel: ActionSink,
) {

    suspend fun run() {
        // Any Throwable except cancellation sends ActionFactory(14) instead of propagating.
        runCatching { update.completeUpdate() }.fold(
            onSuccess = { Logger2.log("App is updated") },
            onFailure = { if (it is CancellationException) throw it; viewModel.sendEffect(ActionFactory(14)) },
        )
    }
}
