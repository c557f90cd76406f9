/*
 * Saves every successful result of the veltenix screen in one pass. It updates state, reports the
 * save-all with the selected index, saves each Content result through the view model, and sends
 * one effect telling whether every save succeeded. Finally it resets the save button from the
 * selected result.
 */
package app.cyterio

import app.analytics.InputParamsParser
import app.common.ScreenStateReducer
import app.core.models.Content
import app.veltenix.state.SaveButtonState
import kotlinx.coroutines.CoroutineScope
import user.model.VeltenixGeneration

class CyterioSaveAllLambda(
    private val viewModel: VeltenixViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState(ScreenStateReducer(29))
        val analytics = viewModel.veltenixAnalytics
        val userFace = viewModel.awaitUserFace()
        val cyterio = InputParamsParser.cyterioParams(
            viewModel.inputParams.veltenix,
            viewModel.state.value.selectedResultIndex
        )
        analytics.trackPhotoSaveAll(cyterio, userFace, VeltenixGeneration(count = 1))
        // Each successful result is saved by its index in the results
        val saved = viewModel.state.value.veltenixResults
            .mapIndexedNotNull { index, result -> if (result is Content) viewModel.savePhoto(index) else null }
        // With no Content results the list is empty and all { it } gives true.
        viewModel.sendEffect(CyterioEffectLambda(1, saved.all { it }))
        // The save button is computed again rather than restored, so IN_PROGRESS ends as
        // READY_TO_SAVE or DISABLED.
        viewModel.updateState { it.copy(saveButtonState = if (it.veltenixResults[it.selectedResultIndex] is Content) SaveButtonState.READY_TO_SAVE else SaveButtonState.DISABLED) }
    }
}
