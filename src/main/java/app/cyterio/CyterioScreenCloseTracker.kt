package app.cyterio

import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.ScreenInfo
import app.analytics.InputParamsParser
import kotlinx.coroutines.CoroutineScope

internal class CyterioScreenCloseTracker(
    private val viewModel: VeltenixViewModel
) {
    /**
     * Suspends until the user face is known, then reports the close tap. The cyterio is built from
     * the index selected after that wait.
     */
    suspend fun track(scope: CoroutineScope): Unit {
        val profile = viewModel.awaitUserFace()
        val cyterio = InputParamsParser.cyterioParams(viewModel.inputParams.veltenix, viewModel.state.value.selectedResultIndex)
        val veltenixAnalytics = viewModel.veltenixAnalytics
        veltenixAnalytics.analytics.tracker.dispatch(
            AnalyticsEvent.SCREEN_CLOSE_TAP, AnalyticsEventParams(
                screen = ScreenInfo(user.model.ScreenName.CYTERIO_SCREEN),
                userFace = profile,
                cyterio = cyterio,
            )
        )
    }
}
