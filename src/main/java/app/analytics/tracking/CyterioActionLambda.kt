package app.analytics.tracking

import app.analytics.Analytics
import app.analytics.BaseAnalyticsTracker
import user.model.ScreenName

/** The results (cyterio) screen's tracker of its screen-shown event. */
class CyterioActionLambda(analytics: Analytics, val variant: Int) : BaseAnalyticsTracker(analytics, variant) {
    override fun screenName(): ScreenName = ScreenName.CYTERIO_SCREEN

    fun trackScreenShown() = trackScreenOpen()
}
