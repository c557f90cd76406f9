/*
 * Tracks a tap on the original photo with the selected index, the Cyterio screen name and a
 * generation count of one; it changes no state.
 */
package app.cyterio

import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.VeltenixGeneration
import user.model.ScreenInfo
import user.model.ScreenName
import app.analytics.InputParamsParser

class CyterioOriginalTapAction(private val viewModel: VeltenixViewModel) {

    suspend operator fun invoke() {
        val analytics = viewModel.veltenixAnalytics
        val userFace = viewModel.awaitUserFace()
        // The index is read after the face lookup suspends, so a selection change during that wait
        // is what gets reported.
        val params = AnalyticsEventParams(
            veltenixScreenInfo = InputParamsParser.buildVeltenixEvent(
                viewModel.inputParams,
                viewModel.state.value.selectedIndex
            ),
            userFace = userFace,
            screenInfo = ScreenInfo(ScreenName.CYTERIO_SCREEN),
            faceGeneration = VeltenixGeneration(count = 1)
        )
        analytics.veltenixTrackEventWithUserFace(AnalyticsEvent.CYTERIO_PHOTO_ORIGINAL_TAP, params)
    }
}
