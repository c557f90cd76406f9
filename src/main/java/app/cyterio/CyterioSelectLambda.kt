/*
 * Handles a tap on one result. The selection is stored first and the rate prompt considered, then
 * the result at that index is read back from state. A Content result is reported as a photo select
 * after the user face is awaited, and an Error as a generation failure.
 */
package app.cyterio

import app.analytics.InputParamsParser
import app.core.models.Content
import app.core.models.Error
import kotlinx.coroutines.CoroutineScope
import user.model.ErrorReason
import user.model.VeltenixGeneration

class CyterioSelectLambda(
    private val viewModel: VeltenixViewModel,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState(PhotoStateUpdater(index))
        viewModel.maybeShowRateApp()
        // index must lie within veltenixResults or this read throws.
        val result = viewModel.state.value.veltenixResults[index]
        val analytics = viewModel.veltenixAnalytics
        if (result !is Content) {
            // Only a failed generation is reported; other results are ignored
            if (result is Error) {
                analytics.trackError("veltenix error shown", ErrorReason.CYTERIO_GENERATION_FAIL)
            }
            return
        }
        val userFace = viewModel.awaitUserFace()
        val cyterio = InputParamsParser.cyterioParams(viewModel.inputParams.veltenix, index)
        analytics.trackPhotoSelect(cyterio, userFace, VeltenixGeneration(count = 1))
    }
}
