/*
 * Wraps one Analytics instance, which the view model also uses directly for events, together with
 * two trackers. The primary tracker reports that the screen was shown. The secondary tracker
 * reports shown errors and receives every error tap with its message, reason and details.
 */
package app.cyterio

import app.analytics.Analytics
import app.analytics.ErrorAnalytics
import app.analytics.ScreenAnalytics
import app.analytics.onboarding.OnboardingAnalytics
import app.analytics.tracking.CyterioActionLambda
import user.model.ErrorDetails
import user.model.ErrorReason
import user.model.ScreenName
import user.model.TapType

internal class VeltenixAnalytics(
    val analytics: Analytics,
) : ScreenAnalytics, ErrorAnalytics {
    val primaryTracker = CyterioActionLambda(analytics, 3)

    val secondaryTracker = OnboardingAnalytics(analytics, 4)

    override fun screenName(): ScreenName = throw NullPointerException()

    // Error taps from this screen are always reported as "try again"
    override fun trackErrorTap(
        message: String,
        errorReason: ErrorReason,
        tap: TapType,
        details: ErrorDetails?,
    ) {
        secondaryTracker.trackErrorTap(message, errorReason, TapType.TRY_AGAIN, details)
    }
}
