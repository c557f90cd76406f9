package app.billing2

/**
 * One result of a purchases refresh, as PurchaseManager emits it: the purchases (or the failure's
 * message) as text, and whether the refresh succeeded.
 */
data class PurchasesUpdate(
    val message: String,
    val success: Boolean,
)
