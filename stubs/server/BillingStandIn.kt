// Stand-in for Google Play's billing service (test only): under Robolectric there is no Play Store
// to bind to, so BillingClient.newBuilder(context).build() hands out this plain client instead
// (ShadowBillingClientBuilder, named in robolectric.properties). The app's own BillingManager and
// the Play Billing library's Kotlin calls (queryProductDetails, acknowledgePurchase...) run on it.
//
// - products: a queried "subs" product is offered when its id ends in a price ("pro_weekly_4.99"
//   costs 4.99 USD, the app's own reading of its ids); its billing period comes from the words of
//   the id (week, month, quarter or 3m, 6m, year or annual; else a month). A queried "inapp"
//   product is offered only when its id names a lifetime purchase. Other ids are unknown to Play.
// - buying: unpaid. launchBillingFlow answers USER_CANCELED and the purchases listener hears the
//   same, with no purchase. Only a test's own call to payNextPurchase() makes the next flow paid:
//   the purchase is reported to the listener and kept for queryPurchasesAsync. The stand-in has no
//   Play signing key, so its purchases carry no signature.
// - acknowledge and consume work on the kept purchases, by token.
package backend

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.util.Locale
import java.util.UUID

class BillingStandIn(private val listener: PurchasesUpdatedListener?) : BillingClient() {
    private var connected = false
    private val purchases = mutableMapOf<String, Purchase>()

    /**
     * Answers OK at once, on the calling thread, and becomes ready without binding to anything.
     * Play's client binds to the Play Store service and reports setup later.
     */
    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() { connected = false }
    override fun isReady(): Boolean = connected
    /**
     * After endConnection this reports DISCONNECTED, where Play's client reports CLOSED.
     */
    override fun getConnectionState(): Int = if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    /**
     * Answers OK even when startConnection has not run. Play's client answers SERVICE_DISCONNECTED
     * while it is not ready. The same holds for launchBillingFlow, the purchase queries,
     * acknowledge and consume here.
     */
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val details = params.zza().map { it as QueryProductDetailsParams.Product }
            .mapNotNull { productDetails(it.zza(), it.zzb()) }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), details)
    }

    /**
     * Opens no screen and decides the outcome at once, so the listener has been called before this
     * returns. Play's client returns OK on launch and reports the user's choice later.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val product = (params.zzh().first() as BillingFlowParams.ProductDetailsParams).zza()
        if (!payNext) {
            val cancelled = result(BillingResponseCode.USER_CANCELED)
            listener?.onPurchasesUpdated(cancelled, null)
            return cancelled
        }
        payNext = false
        val token = UUID.randomUUID().toString()
        val json = JSONObject()
            .put("orderId", "GPA.$token")
            .put("packageName", activity.packageName)
            .put("productId", product.productId)
            .put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 0)
            .put("purchaseToken", token)
            .put("acknowledged", false)
            .put("autoRenewing", product.productType == ProductType.SUBS)
        val purchase = Purchase(json.toString(), "")
        purchases[token] = purchase
        listener?.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(purchase))
        return result(BillingResponseCode.OK)
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        queryPurchasesAsync(params.zza(), listener)

    override fun queryPurchasesAsync(productType: String, listener: PurchasesResponseListener) {
        val ofType = purchases.values.filter { (it.products.first().contains("lifetime")) == (productType == ProductType.INAPP) }
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), ofType)
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = purchases[params.purchaseToken]
            ?: return listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED))
        purchases[params.purchaseToken] = Purchase(JSONObject(purchase.originalJson).put("acknowledged", true).toString(), purchase.signature)
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK))
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val code = if (purchases.remove(params.purchaseToken) != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        listener.onConsumeResponse(result(code), params.purchaseToken)
    }

    /**
     * Every feature reads as unsupported here, subscriptions included. Play's client reports OK
     * for subscriptions on a current Play Store.
     */
    override fun isFeatureSupported(feature: String): BillingResult = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) =
        listener.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)
    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) =
        listener.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)
    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) =
        listener.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)
    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) =
        listener.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))
    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) =
        listener.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))
    /**
     * Both history queries always answer an empty list, even after a paid flow here. Play's client
     * lists the user's past purchases.
     */
    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())
    override fun queryPurchaseHistoryAsync(productType: String, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    companion object {
        /** Set only by a test's own call: the next billing flow is paid. */
        @Volatile private var payNext = false

        fun payNextPurchase() { payNext = true }

        private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

        /** Play's details of a product, from its id as described at the top; null when Play doesn't know it. */
        fun productDetails(productId: String, productType: String): ProductDetails? {
            val price = productId.substringAfterLast('_').toBigDecimalOrNull() ?: return null
            val micros = price.movePointRight(6).toLong()
            val formatted = "$" + price.setScale(2).toPlainString()
            val words = productId.lowercase(Locale.ROOT)
            val json = JSONObject().put("productId", productId).put("type", productType)
                .put("title", productId).put("name", productId).put("description", productId)
                .put("skuDetailsToken", "details:$productId")
            when (productType) {
                ProductType.SUBS -> {
                    if ("lifetime" in words) return null
                    val period = when {
                        "week" in words -> "P1W"
                        "quarter" in words || "3m" in words -> "P3M"
                        "6m" in words || "six" in words -> "P6M"
                        "year" in words || "annual" in words -> "P1Y"
                        else -> "P1M"
                    }
                    val phase = JSONObject().put("priceAmountMicros", micros).put("priceCurrencyCode", "USD")
                        .put("formattedPrice", formatted).put("billingPeriod", period)
                        .put("recurrenceMode", ProductDetails.RecurrenceMode.INFINITE_RECURRING).put("billingCycleCount", 0)
                    json.put("subscriptionOfferDetails", JSONArray().put(JSONObject()
                        .put("basePlanId", productId.replace('_', '-').replace('.', '-'))
                        .put("offerIdToken", "offer:$productId")
                        .put("offerTags", JSONArray())
                        .put("pricingPhases", JSONArray().put(phase))))
                }
                ProductType.INAPP -> {
                    if ("lifetime" !in words) return null
                    json.put("oneTimePurchaseOfferDetails", JSONObject().put("priceAmountMicros", micros)
                        .put("priceCurrencyCode", "USD").put("formattedPrice", formatted))
                }
                else -> return null
            }
            return ProductDetails::class.java.getDeclaredConstructor(String::class.java)
                .apply { isAccessible = true }
                .newInstance(json.toString())
        }
    }
}

/** Hands out BillingStandIn in place of the Play-bound client; the app's listener goes with it. */
@Implements(BillingClient.Builder::class)
class ShadowBillingClientBuilder {
    @RealObject private lateinit var builder: BillingClient.Builder
    private var listener: PurchasesUpdatedListener? = null

    @Implementation
    fun setListener(listener: PurchasesUpdatedListener): BillingClient.Builder {
        this.listener = listener
        return builder
    }

    @Implementation
    fun build(): BillingClient = BillingStandIn(listener)
}
