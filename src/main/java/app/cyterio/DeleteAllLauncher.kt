/*
 * Sends a ChoosePhotosEvent, then reports the close tap through CyterioScreenCloseTracker.
 */
package app.cyterio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

private class DeleteAllLauncher(private val viewModel: VeltenixViewModel) {
    suspend fun launch(scope: CoroutineScope) {
        viewModel.handleEvent(ChoosePhotosEvent(1))
        // NonCancellable keeps the report running if the caller is cancelled.
        withContext(NonCancellable) { CyterioScreenCloseTracker(viewModel).track(this) }
    }
}
