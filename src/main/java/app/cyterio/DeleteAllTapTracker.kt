/*
 * Handles a delete-all tap. It sends an effect and a photo-selection event, then waits for the
 * user face and dispatches CYTERIO_DELETE_ALL_TAP with the current cyterio and a photo-face count
 * of one.
 */
package app.cyterio

import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.ScreenInfo
import user.model.ScreenName
import app.analytics.UserPhotoFace
import app.common.EffectBuilder
import app.support.InputParamsParser
import kotlinx.coroutines.CoroutineScope

private class DeleteAllTapTracker(private val viewModel: VeltenixViewModel) {
    suspend fun track(scope: CoroutineScope) {
        // The effect and event go out before the await, so they are not held back while the user
        // face is pending.
        viewModel.sendEffect(EffectBuilder(18))
        viewModel.handleEvent(ChoosePhotosEvent(4))
        val userFace = viewModel.awaitUserFace()
        val inputParams = viewModel.inputParams.data
        // The index is read after the await, so the reported cyterio matches the selection at
        // dispatch time.
        val selectedIndex = viewModel.stateFlow.state.value.selectedResultIndex
        val cyterio = InputParamsParser.buildCyterio(inputParams, selectedIndex)

        viewModel.veltenixAnalytics.analytics.tracker.dispatch(
            AnalyticsEvent.CYTERIO_DELETE_ALL_TAP,
            AnalyticsEventParams(
                screen = ScreenInfo(ScreenName.CYTERIO_SCREEN),
                userFace = userFace,
                cyterio = cyterio,
                userPhotoFace = UserPhotoFace(count = 1),
            )
        )
    }
}
