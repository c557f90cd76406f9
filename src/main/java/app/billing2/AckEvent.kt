package app.billing2

/**
 * Emitted by PurchaseManager when a purchase is still pending, so it is not acknowledged yet.
 */
object AckEvent
