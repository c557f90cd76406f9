package user.model

/**
 * The user's subscription as analytics reports it: its tier, product id and the payment provider
 * (any enum; its name is reported).
 */
data class UserIdentity(
    val tier: SubscriptionProductType,
    val id: String?,
    val provider: Enum<*>?,
)
