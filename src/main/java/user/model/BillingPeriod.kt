package user.model

/** A subscription's billing period. */
enum class BillingPeriod {
    WEEKLY,
    MONTHLY,
    THREE_MONTHS,
    SIX_MONTHS,
    ANNUAL,
    LIFETIME,
}
