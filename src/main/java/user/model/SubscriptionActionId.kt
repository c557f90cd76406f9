package user.model

/** The product a paywall action is about, and every product the paywall offered. */
data class SubscriptionActionId(
    val productId: String?,
    val alternativeOptions: List<String?>,
)
