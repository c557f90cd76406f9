package app.analytics.onboarding

import app.analytics.Analytics
import app.analytics.BaseAnalyticsTracker
import user.model.ErrorReason
import user.model.ErrorTapInfo
import user.model.ScreenName

/**
 * The error tracker of the results (cyterio) screen, its only caller (variant 4): an error shown
 * there is sent and shown; error taps go through [trackErrorTap].
 */
class OnboardingAnalytics(analytics: Analytics, val variant: Int) : BaseAnalyticsTracker(analytics, variant) {
    override fun screenName(): ScreenName = ScreenName.CYTERIO_SCREEN

    fun trackErrorShown(message: String, errorReason: ErrorReason, errorTapInfo: ErrorTapInfo?) =
        sendErrorAndShow(message, errorReason, errorTapInfo)
}
