package user.model

/** The kind of paywall plan offered. */
enum class PlanType {
    REGULAR,
}
