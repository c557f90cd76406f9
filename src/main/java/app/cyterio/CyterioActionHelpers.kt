package app.cyterio

import app.analytics.InputParamsParser
import app.veltenix.args.VeltenixInputParams
import app.veltenix.state.VeltenixState
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.ErrorReason
import user.model.ScreenInfo
import user.model.ScreenName
import user.model.UserFace
import user.model.VeltenixEvent
import user.model.VeltenixGeneration

/** The index of the result shown on the results screen, as the screen's actions name it. */
internal val VeltenixState.selectedIndex: Int get() = selectedResultIndex

/** The veltenix the results screen shows, with its selected result (null: none), for analytics. */
internal fun InputParamsParser.buildVeltenixEvent(inputParams: VeltenixInputParams, selectedIndex: Int?): VeltenixEvent =
    cyterioParams(inputParams.veltenix, selectedIndex)

/** Sends a results screen event whose params already carry the user's face (profile). */
internal fun VeltenixAnalytics.veltenixTrackEventWithUserFace(event: AnalyticsEvent, params: AnalyticsEventParams) =
    analytics.tracker.track(event, params)

/** Save all was tapped on the results screen. */
internal fun VeltenixAnalytics.trackPhotoSaveAll(cyterio: VeltenixEvent, userFace: UserFace, generation: VeltenixGeneration) =
    analytics.tracker.track(
        AnalyticsEvent.CYTERIO_PHOTO_SAVE_ALL,
        AnalyticsEventParams(cyterio = cyterio, userFace = userFace, screenInfo = ScreenInfo(ScreenName.CYTERIO_SCREEN), userPhotoFace = generation),
    )

/** A ready result was selected on the results screen. */
internal fun VeltenixAnalytics.trackPhotoSelect(cyterio: VeltenixEvent, userFace: UserFace, generation: VeltenixGeneration) =
    analytics.tracker.track(
        AnalyticsEvent.CYTERIO_PHOTO_SELECT,
        AnalyticsEventParams(cyterio = cyterio, userFace = userFace, screenInfo = ScreenInfo(ScreenName.CYTERIO_SCREEN), userPhotoFace = generation),
    )

/** An error the results screen shows (a failed result), reported as shown. */
internal fun VeltenixAnalytics.trackError(message: String, errorReason: ErrorReason) =
    secondaryTracker.trackErrorShown(message, errorReason, null)

/** Whether the results screen's tooltip shows, as the retry names it. */
internal val VeltenixState.showTooltip: Boolean get() = isTooltipShown

/** The state with the tooltip shown or hidden, as the retry names it. */
internal fun VeltenixState.copy(showTooltip: Boolean): VeltenixState = copy(isTooltipShown = showTooltip)
