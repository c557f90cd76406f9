/*
 * Reports a conversion data failure as an ON_CONVERSION_DATA_FAIL event, wrapping the error text
 * in ErrorInfo with GENERAL_ERROR and no tap type.
 */
package app.analytics

import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.ErrorInfo
import user.model.ErrorReason

class OnConversionDataFail(private val analytics: Analytics) {
    suspend fun invoke(errorText: String) = analytics.sessionEventSender.track(AnalyticsEvent.ON_CONVERSION_DATA_FAIL, AnalyticsEventParams(errorInfo = ErrorInfo(ErrorReason.GENERAL_ERROR, errorText, null)))
}
