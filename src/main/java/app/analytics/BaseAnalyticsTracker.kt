/*
 * Supplies default error and screen event tracking for subclasses, each call building
 * AnalyticsEventParams and sending it through the shared Analytics instance. Screen info comes
 * from trackScreenOpenInfo. Error taps and shown errors attach the screen, while sent errors do
 * not. Screen opens go through userEventSender, all other events through sessionEventSender.
 */
package app.analytics

import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.ErrorInfo
import user.model.ErrorReason
import user.model.ErrorTapInfo
import user.model.ProfileInfo
import user.model.ScreenInfo
import user.model.TapType

// both variants initialise the tracker the same way
abstract class BaseAnalyticsTracker(val analytics: Analytics, variant: Int): AnalyticsConfig, ItemSource {
    override fun trackErrorTap(message: String, errorReason: ErrorReason, tap: TapType, errorTapInfo: ErrorTapInfo?) {
        // Only this event stores the tap type in ErrorInfo; sendError and showError pass null for
        // it.
        analytics.sessionEventSender.track(AnalyticsEvent.ERROR_TAP, AnalyticsEventParams(errorTapInfo = errorTapInfo, errorInfo = ErrorInfo(errorReason, message, tap), screenInfo = ScreenInfo(trackScreenOpenInfo())))
    }
    open fun sendError(message: String, errorReason: ErrorReason, errorTapInfo: ErrorTapInfo?) {
        analytics.sessionEventSender.track(AnalyticsEvent.ERROR_SENT, AnalyticsEventParams(errorInfo = ErrorInfo(errorReason, message, null), errorTapInfo = errorTapInfo))
    }
    open fun showError(message: String, errorReason: ErrorReason, errorTapInfo: ErrorTapInfo?) {
        analytics.sessionEventSender.track(AnalyticsEvent.ERROR_SHOW, AnalyticsEventParams(errorInfo = ErrorInfo(errorReason, message, null), errorTapInfo = errorTapInfo, screenInfo = ScreenInfo(trackScreenOpenInfo())))
    }
    /**
     * Calls sendError first, then showError, so ERROR_SENT is tracked before ERROR_SHOW;
     * overriding either one changes what this method sends.
     */
    open fun sendErrorAndShow(message: String, errorReason: ErrorReason, errorTapInfo: ErrorTapInfo?) {
        sendError(message, errorReason, errorTapInfo)
        showError(message, errorReason, errorTapInfo)
    }
    open fun trackScreenOpen() = analytics.userEventSender.track(AnalyticsEvent.SCREEN_OPEN, AnalyticsEventParams(screenInfo = ScreenInfo(trackScreenOpenInfo())))
    /**
     * Continue and back taps carry the profile, which may be null; screen open sends no profile.
     */
    open fun trackScreenContinueTap(profile: ProfileInfo?) = analytics.sessionEventSender.track(AnalyticsEvent.SCREEN_CONTINUE_TAP, AnalyticsEventParams(screenInfo = ScreenInfo(trackScreenOpenInfo()), profile = profile))
    open fun trackScreenBackTap(profile: ProfileInfo?) = analytics.sessionEventSender.track(AnalyticsEvent.SCREEN_BACK_TAP, AnalyticsEventParams(screenInfo = ScreenInfo(trackScreenOpenInfo()), profile = profile))
}
