/*
 * Tracks the start of a Cyterio generation once the user face is available; CyterioRetryAction
 * calls it after a thumbnail has been generated.
 */
package app.cyterio

import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.VeltenixGeneration
import app.analytics.InputParamsParser

class CyterioGenerationStartAction(private val viewModel: VeltenixViewModel) {

    suspend operator fun invoke() {
        val veltenixAnalytics = viewModel.veltenixAnalytics
        // The start event waits for the user face like the other veltenix events.
        val userFace = viewModel.awaitUserFace()
        // Unlike the tap events, this passes null in place of a selected index and sets no screen
        // info; the generation count is fixed at one.
        val params = AnalyticsEventParams(
            veltenixScreenInfo = InputParamsParser.buildVeltenixEvent(
                viewModel.inputParams,
                null
            ),
            userFace = userFace,
            faceGeneration = VeltenixGeneration(count = 1)
        )
        veltenixAnalytics.veltenixTrackEventWithUserFace(
            AnalyticsEvent.CYTERIO_GENERATION_START,
            params
        )
    }
}
