package app.analytics3

import com.appsflyer.api.PurchaseClient

/**
 * The extra parameters AppsFlyer's purchase connector reports with a purchase: the subscription
 * the paywall last had tapped (variant 0 for in-app purchases, 1 for subscriptions).
 */
class AnalyticsConfig(private val manager: AnalyticsManager, val variant: Int) :
    PurchaseClient.InAppPurchaseEventDataSource, PurchaseClient.SubscriptionPurchaseEventDataSource {

    override fun onNewEvent(purchaseEvents: List<*>): Map<String, Any> {
        val params = LinkedHashMap<String, Any>()
        for ((key, value) in manager.buildSubscriptionParams(manager.purchase)) {
            if (value != null) params[key] = value
        }
        return params
    }
}
