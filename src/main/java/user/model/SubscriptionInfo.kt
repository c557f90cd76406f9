package user.model

/** The plan a subscription event is about, and where the paywall was opened from. */
data class SubscriptionInfo(
    val source: SubScreenSource?,
    val period: BillingPeriod?,
    val price: Float?,
    val productId: String?,
)
