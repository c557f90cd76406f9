/*
 * Wraps the shared analytics session sender with one method per consent-screen interaction. Screen
 * open, continue and back taps send the screen name inside ScreenInfo, while the permission tap
 * sends only the granted flag inside PermissionEventParams. Each call sends exactly one event
 * immediately and keeps no state, so calls may come in any order.
 */
package app.consent

import app.analytics.Analytics
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.PermissionEventParams
import user.model.ScreenInfo
import user.model.ScreenName

class ConsentAnalytics(
    val analytics: Analytics
) {
    fun logScreenOpen(screen: ScreenName) {
        analytics.sessionEventSender.send(
            event = AnalyticsEvent.SCREEN_OPEN,
            analyticsEventParams = AnalyticsEventParams(
                screenInfo = ScreenInfo(screenName = screen)
            )
        )
    }

    fun logScreenContinue(screen: ScreenName) {
        analytics.sessionEventSender.send(
            event = AnalyticsEvent.SCREEN_CONTINUE_TAP,
            analyticsEventParams = AnalyticsEventParams(
                screenInfo = ScreenInfo(screenName = screen)
            )
        )
    }

    /**
     * The accept action passes true and the dismiss action passes false, so the flag records which
     * choice the user made.
     */
    fun logPermissionTap(permission: Boolean) {
        analytics.sessionEventSender.send(
            event = AnalyticsEvent.PERMISSION_TAP,
            analyticsEventParams = AnalyticsEventParams(
                permissionEvent = PermissionEventParams(isGranted = permission)
            )
        )
    }

    fun screenBackTap(screen: ScreenName) {
        analytics.sessionEventSender.send(
            event = AnalyticsEvent.SCREEN_BACK_TAP,
            analyticsEventParams = AnalyticsEventParams(
                screenInfo = ScreenInfo(screenName = screen)
            )
        )
    }

    /**
     * A tap that shows the fixed photo on the same screen. The event model has no fix-tap event,
     * so it is sent as a continue tap on that screen.
     */
    fun screenFixTap(screen: ScreenName) {
        logScreenContinue(screen)
    }
}
