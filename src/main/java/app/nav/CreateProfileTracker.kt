/*
 * Sends the create profile screen's analytics through the session event sender of the Analytics
 * that BaseAnalyticsTracker holds. screenName ties the continue event to the select-good-photos
 * screen.
 */
package app.nav

import app.analytics.Analytics
import app.analytics.BaseAnalyticsTracker
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.ErrorReason
import user.model.ScreenName
import user.model.UserPhotoFace
import user.model.VeltenixEvent

/** The analytics of the create profile screen: the generation it starts, the new profile, errors. */
class CreateProfileTracker(analytics: Analytics) : BaseAnalyticsTracker(analytics, 0) {
    override fun screenName(): ScreenName = ScreenName.SELECT_GOOD_PHOTOS_SCREEN

    /**
     * profile goes out as selectedProfileIndex, together with the generation event and the photo's
     * face data.
     */
    fun reportGenerationStart(veltenix: VeltenixEvent, profile: Int, userPhotoFace: UserPhotoFace) =
        analytics.sessionEventSender.track(
            AnalyticsEvent.CYTERIO_GENERATION_START,
            AnalyticsEventParams(veltenixEvent = veltenix, selectedProfileIndex = profile, userPhotoFace = userPhotoFace),
        )

    /**
     * A created profile is reported as a continue tap on this screen, with screen info built from
     * screenName.
     */
    fun onProfileCreated(profile: Int) = analytics.sessionEventSender.track(
        AnalyticsEvent.SCREEN_CONTINUE_TAP,
        AnalyticsEventParams(selectedProfileIndex = profile, screenInfo = user.model.ScreenInfo(screenName())),
    )

    /**
     * Passes null as the base helper's third argument.
     */
    fun showErrorDialog(message: String, errorReason: ErrorReason) = sendErrorAndShow(message, errorReason, null)
}
