/*
 * Stores conversion data on the user params provider, rebuilds its snapshot, then reports the same
 * map as an ON_CONVERSION_DATA_SUCCESS event through sessionEventSender.
 */
package app.analytics

import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams

class OnConversionDataSuccess(private val analytics: Analytics) {

    suspend fun invoke(additionalData: Map<String, Any?>) {
        analytics.userParamsProvider.additionalData = additionalData
        analytics.userParamsProvider.buildSnapshot()
        analytics.sessionEventSender.track(AnalyticsEvent.ON_CONVERSION_DATA_SUCCESS, AnalyticsEventParams(additionalData = additionalData))
    }
}
