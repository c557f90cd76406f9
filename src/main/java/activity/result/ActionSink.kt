package activity.result

import app.analytics.Analytics
import app.analytics2.EventTracker
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams

/**
 * Sends each analytics event to every tracker it holds (null entries are skipped). Callers name
 * the sending call track, send, sendEvent, logEvent or dispatch: each does the same.
 */
class ActionSink(val analytics: Analytics, val trackers: List<EventTracker?>) {

    fun track(event: AnalyticsEvent, params: AnalyticsEventParams?) {
        for (tracker in trackers) {
            tracker?.track(event, params)
        }
    }

    fun send(event: AnalyticsEvent, params: AnalyticsEventParams? = null, analyticsEventParams: AnalyticsEventParams? = null) =
        track(event, params ?: analyticsEventParams)

    fun sendEvent(event: AnalyticsEvent, params: AnalyticsEventParams?) = track(event, params)

    fun logEvent(event: AnalyticsEvent, params: AnalyticsEventParams?) = track(event, params)

    fun dispatch(event: AnalyticsEvent, params: AnalyticsEventParams?) = track(event, params)
}
