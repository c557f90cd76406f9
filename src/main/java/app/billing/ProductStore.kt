package app.billing

import app.billing2.PurchaseInfo
import app.paywall.contract.PaywallProduct
import com.android.billingclient.api.ProductDetails
import com.google.common.util.concurrent.B
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The products the paywall offers, as Play last described them, in the order they were asked for. */
class ProductStore {
    val productsState = MutableStateFlow(emptyList<PaywallProduct>())
    val products: StateFlow<List<PaywallProduct>> get() = productsState

    fun update(details: List<ProductDetails>) {
        productsState.value = details.map { it.toPaywallProduct() }
    }
}

/**
 * The price shown is the recurring one (the last pricing phase of the first offer), or the one-time
 * price of a lifetime product. A product without a billing period is a lifetime purchase.
 */
fun ProductDetails.toPaywallProduct(): PaywallProduct {
    val price = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
        ?: oneTimePurchaseOfferDetails?.formattedPrice.orEmpty()
    val purchaseInfo = when (B()) {
        null -> PurchaseInfo.LIFETIME
        "P1W" -> PurchaseInfo.WEEKLY
        "P1M" -> PurchaseInfo.MONTHLY
        "P3M" -> PurchaseInfo.QUARTERLY
        "P6M" -> PurchaseInfo.SIX_MONTHLY
        "P1Y" -> PurchaseInfo.YEARLY
        else -> null
    }
    return PaywallProduct(productId, price, purchaseInfo)
}
