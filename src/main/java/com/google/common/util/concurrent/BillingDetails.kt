package com.google.common.util.concurrent

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.time.Period
import java.time.format.DateTimeParseException

/**
 * The billing period (ISO 8601, such as "P1M") of the subscription's recurring price: the last
 * pricing phase of its first offer. Null for a one-time product.
 */
fun ProductDetails.B(): String? =
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.billingPeriod

/**
 * The length in days of the free trial in the subscription's offers: the first pricing phase with
 * a price of zero. Null when no offer has a free phase.
 */
fun ProductDetails.D(): Int? {
    val freePhase = subscriptionOfferDetails.orEmpty()
        .flatMap { it.pricingPhases.pricingPhaseList }
        .firstOrNull { it.priceAmountMicros == 0L }
        ?: return null
    return try {
        val period = Period.parse(freePhase.billingPeriod)
        period.years * 365 + period.months * 30 + period.days
    } catch (e: DateTimeParseException) {
        null
    }
}

/** The id of the purchase's first product. */
fun Purchase.L(): String = products.first()
