package app.dispatch

import app.analytics.Analytics
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.Profile
import user.model.ScreenInfo
import user.model.ScreenName
import user.model.SessionInfo
import user.model.SettingsTap

/**
 * Sends the settings screen's taps and its analytics session's start and reset. (DispatchHolder's
 * analytics kind, kind 25, under the name and form that SettingsViewModel calls it by.)
 */
class ScreenTapTracker(val analytics: Analytics) {
    val session = AnalyticsSession(analytics)

    fun logSettingsTap(tap: SettingsTap) {
        analytics.tracker.track(
            AnalyticsEvent.SETTINGS_SCREEN_TAP,
            AnalyticsEventParams(additionalData = mapOf("settings_screen_tap" to tap.name.lowercase())),
        )
    }

    fun logTermsOfUseTap(screen: ScreenName) =
        analytics.tracker.track(AnalyticsEvent.TERMS_OF_USE_TAP, AnalyticsEventParams(screenInfo = ScreenInfo(screen)))

    fun logPrivacyNoticeTap(screen: ScreenName) =
        analytics.tracker.track(AnalyticsEvent.PRIVACY_NOTICE_TAP, AnalyticsEventParams(screenInfo = ScreenInfo(screen)))

    fun logAddNewProfileTap(screen: ScreenName) =
        analytics.tracker.track(AnalyticsEvent.ADD_NEW_PROFILE_TAP, AnalyticsEventParams(screenInfo = ScreenInfo(screen)))

    fun logEditProfileTap(profile: Profile?, screen: ScreenName) =
        analytics.tracker.track(AnalyticsEvent.EDIT_PROFILE_TAP, AnalyticsEventParams(profile = profile, screenInfo = ScreenInfo(screen)))
}

/** The client's analytics session: started when a screen opens it, ended when the user leaves. */
class AnalyticsSession(val analytics: Analytics) {
    fun start() = analytics.tracker.track(AnalyticsEvent.CLIENT_SESSION_START, null)

    /** Ends the session; the time the app went to the background, when known, goes with it. */
    fun reset(backgroundAt: Long?) = analytics.tracker.track(
        AnalyticsEvent.CLIENT_SESSION_END,
        AnalyticsEventParams(sessionInfo = backgroundAt?.let { SessionInfo(it) }),
    )
}
