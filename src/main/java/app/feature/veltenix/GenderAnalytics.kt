package app.feature.veltenix

import app.analytics.Analytics
import app.analytics.BaseAnalyticsTracker
import user.model.ProfileInfo
import user.model.ScreenName

/** The gender screen's analytics: its screen-shown event and its back and continue taps. */
class GenderAnalytics(analytics: Analytics) : BaseAnalyticsTracker(analytics, 0) {
  override fun screenName(): ScreenName = ScreenName.GENDER_SCREEN

  fun onScreenShown() = trackScreenOpen()

  fun onBackClicked(profile: ProfileInfo?) = trackScreenBackTap(profile)

  fun onContinueClicked(profile: ProfileInfo?) = trackScreenContinueTap(profile)
}

/** The analytics the gender screen's view model tracks with, and its screen tracker. */
class GenderAnalyticsHolder(val analytics: Analytics) {
  val tracker: GenderAnalytics = GenderAnalytics(analytics)
}
