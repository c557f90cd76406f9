package user.model

/** A purchase as the attribution SDK reports it: product id, billing period, price and paywall source. */
data class SubscriptionAnalyticsInfo(
    val id: String?,
    val duration: BillingPeriod?,
    val price: Float?,
    val screenSource: SubScreenSource?,
)
