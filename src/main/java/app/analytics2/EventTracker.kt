package app.analytics2

import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams

/** One analytics destination: it records events and the user's properties. */
interface EventTracker {
    fun track(event: AnalyticsEvent, params: AnalyticsEventParams?)

    fun setUserProperties(properties: Map<String, Any>)
}
