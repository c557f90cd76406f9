/*
 * Records a tap on the dots control. It hides the tooltip, waits for the user face, then tracks
 * DOTS_TAP with screen info built from the input params and the selected result index.
 */
package app.cyterio

import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.ScreenInfo
import user.model.ScreenName
import app.analytics.InputParamsParser

class CyterioDotsTapAction(private val viewModel: VeltenixViewModel) {

    suspend operator fun invoke() {
        // Hides the tooltip before the face lookup
        // suspends, so the dismissal shows at once.
        viewModel.updateState { copy(isTooltipShown = false) }
        val analytics = viewModel.veltenixAnalytics
        val userFace = viewModel.awaitUserFace()
        // selectedIndex is read after awaitUserFace returns, so the event carries the selection at
        // tracking time, not at tap time.
        val params = AnalyticsEventParams(
            veltenixScreenInfo = InputParamsParser.buildVeltenixEvent(
                viewModel.inputParams,
                viewModel.state.value.selectedIndex
            ),
            userFace = userFace,
            screenInfo = ScreenInfo(ScreenName.CYTERIO_SCREEN)
        )
        analytics.veltenixTrackEventWithUserFace(AnalyticsEvent.DOTS_TAP, params)
    }
}
