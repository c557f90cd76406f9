package app.analytics2

import app.logging.Logger2
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams

/** Writes each event and each change of user properties to the app's log. */
class AnalyticsTracker : EventTracker {
    override fun track(event: AnalyticsEvent, params: AnalyticsEventParams?) {
        Logger2.d("Analytics event ${event.name.lowercase()}, params = ${EventProperties.of(params)}")
    }

    override fun setUserProperties(properties: Map<String, Any>) {
        Logger2.d("Analytics user properties = $properties")
    }
}
