package app.billing2

/**
 * A product's billing period, also used as the length of its free trial. [days] is the period's
 * length that a trial adds to the purchase time; a lifetime product has no trial length.
 */
enum class PurchaseInfo(val days: Int) {
    WEEKLY(7),
    MONTHLY(30),
    QUARTERLY(90),
    SIX_MONTHLY(180),
    YEARLY(365),
    LIFETIME(0),
}
