package app.cyterio

import app.analytics.InputParamsParser
import app.veltenix.args.VeltenixInputParams
import app.veltenix.state.VeltenixState
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.VeltenixEvent

/** The index of the result shown on the results screen, as the screen's actions name it. */
internal val VeltenixState.selectedIndex: Int get() = selectedResultIndex

/** The veltenix the results screen shows, with its selected result (null: none), for analytics. */
internal fun InputParamsParser.buildVeltenixEvent(inputParams: VeltenixInputParams, selectedIndex: Int?): VeltenixEvent =
    cyterioParams(inputParams.veltenix, selectedIndex)

/** Sends a results screen event whose params already carry the user's face (profile). */
internal fun VeltenixAnalytics.veltenixTrackEventWithUserFace(event: AnalyticsEvent, params: AnalyticsEventParams) =
    analytics.tracker.track(event, params)
