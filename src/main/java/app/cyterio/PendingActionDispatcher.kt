/*
 * Acts on a write-permission answer. If confirmed, it runs the action stored in state, and a null
 * action does nothing. Otherwise it sends ChoosePhotosEvent(5).
 */
package app.cyterio

import androidx.lifecycle.viewModelScope
import app.veltenix.state.PendingAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PendingActionDispatcher(
    private val isConfirmed: Boolean,
    private val viewModel: VeltenixViewModel
) {
    suspend fun dispatch(scope: CoroutineScope) {
        if (isConfirmed) {
            when (viewModel.stateFlow.state.value.actionAfterWritePermissionGranted) {
                PendingAction.FIRST -> viewModel.runPendingAction()
                // viewModelScope ties the settings block to the view model's lifetime, not to the
                // caller's scope.
                PendingAction.SECOND -> viewModel.viewModelScope.launch(block = OpenSettingsBlock(viewModel, null))
                null -> {}
            }
        } else {
            viewModel.handleEvent(ChoosePhotosEvent(5))
        }
    }
}
