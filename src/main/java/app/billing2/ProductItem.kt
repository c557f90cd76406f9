package app.billing2

import com.android.billingclient.api.ProductDetails

/**
 * A product as PurchaseManager.getProductItems hands it out: Play's details, the ISO 8601 billing
 * period of its recurring price (null for a one-time product) and the length in days of its free
 * trial (null without one).
 */
data class ProductItem(
    val details: ProductDetails,
    val billingPeriod: String?,
    val trialPeriodDays: Int?,
)
