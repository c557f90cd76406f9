package user.model

/** The kind of subscription product. */
enum class SubscriptionProductType {
    PRO,
}
