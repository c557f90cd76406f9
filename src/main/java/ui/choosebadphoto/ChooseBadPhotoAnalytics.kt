package ui.choosebadphoto

import app.analytics.Analytics
import app.analytics.BaseAnalyticsTracker
import user.model.ProfileInfo
import user.model.ScreenName

/**
 * The choose-bad-photo screen's analytics. ScreenName has no entry of its own for this screen:
 * its events name the screen the flow is opened from (onboarding or the main screen).
 */
internal class ChooseBadPhotoAnalytics(analytics: Analytics, val isOnboardingFlow: Boolean) : BaseAnalyticsTracker(analytics, 0) {
    override fun screenName(): ScreenName =
        if (isOnboardingFlow) ScreenName.ONBOARDING_BLINK_FREE_PHOTOS_SCREEN else ScreenName.MAIN_SCREEN

    fun onScreenShown() = trackScreenOpen()

    fun onPrivacyPolicyTapped(profile: ProfileInfo?) = trackScreenContinueTap(profile)

    fun onDismissTapped(profile: ProfileInfo?) = trackScreenBackTap(profile)
}
