package app.nav2

import app.nav.ActionFactory
import app.logging.Logger2
import ui.update.UpdateDownloaded

internal class AppUpdateRunner(
    private val update: UpdateDownloaded,
    private val viewModel: ActionSink,
) {

    suspend fun run() {
        // Any Throwable, cancellation included, sends ActionFactory(14) instead of propagating.
        runCatching { update.completeUpdate() }.fold(
            onSuccess = { Logger2.log("App is updated") },
            onFailure = { viewModel.sendEffect(ActionFactory(14)) },
        )
    }
}
