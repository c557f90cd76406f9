package billing

import android.app.Activity
import android.util.Base64
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.time.measureTime
import app.logging.Logger2
import veltenix.app.App
import coroutines.ApplicationScope

/**
 * Builds the Play billing client inside the application scope and exposes readiness and purchase
 * updates as flows.
 */
class BillingManager(val context: App, private val coroutineScope: ApplicationScope) {
    private lateinit var billingClient: BillingClient
    /**
     * Turns true once billingClient is assigned; withInitializedClient waits on this, not on the
     * Play connection.
     */
    private val _connected = MutableStateFlow(false)
    private val _ready = MutableStateFlow(false)
    val ready = _ready.asStateFlow()
    /**
     * replay = 1 lets a collector that subscribes late still receive the latest purchase list.
     */
    private val _purchaseEvents = MutableSharedFlow<List<Purchase>>(replay = 1)
    val purchaseEvents = _purchaseEvents.asSharedFlow()
    private val _productEvents = MutableSharedFlow<List<ProductDetails>>(replay = 1)
    val productEvents = _productEvents.asSharedFlow()
    private var retryDelayMillis = 1000L // Initial retry delay (ms)
    private val billingClientStateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // Any response code other than OK leaves the client marked not ready.
            _ready.value = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        }

        override fun onBillingServiceDisconnected() {
            _ready.value = false
            coroutineScope.launch { reconnectWithBackoff() }
        }
    }
    init {
        coroutineScope.launch {
            val iterationTime = measureTime {
                billingClient = BillingClient.newBuilder(context)
                    .setListener { billingResult, purchases ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                            // Only successful updates that carry a purchase list are published;
                            // other results are dropped.
                            _purchaseEvents.tryEmit(purchases)
                        }
                    }
                    .enablePendingPurchases()
                    .build()
                // Must be set before connect, because connect goes through withInitializedClient
                // and would otherwise wait forever.
                _connected.value = true
                connect()
            }
            Logger2.log("Initialization duration in background thread = $iterationTime")
        }
    }

    // Start the connection to Google Play once the client exists
    suspend fun connect() {
        withInitializedClient { startConnection(billingClientStateListener) }
    }

    // Reconnect to Google Play Store, doubling the delay each time up to one minute
    private suspend fun reconnectWithBackoff() {
        delay(retryDelayMillis)
        // Successive waits run 1s, 2s, 4s, 8s, 16s, 32s, then 60s for every later attempt.
        retryDelayMillis = minOf(retryDelayMillis * 2, 60_000L)
        connect()
    }
    // Launch Google Play Billing flow
    suspend fun launchBillingFlow(activity: Activity, productDetails: ProductDetails, updatedOfferToken: String?): BillingResult {
        // Choose the offer whose cheapest pricing phase is the lowest
        var offerToken = ""
        // With no subscription offers, the token stays at its initial value.
        val offers = productDetails.subscriptionOfferDetails
        if (!offers.isNullOrEmpty()) {
            // Strict less-than keeps the earlier offer when prices tie. A free phase at 0 micros
            // beats any paid phase.
            var lowestPrice = Long.MAX_VALUE
            for (offer in offers) {
                for (phase in offer.pricingPhases.pricingPhaseList) {
                    if (phase.priceAmountMicros < lowestPrice) {
                        offerToken = offer.offerToken
                        lowestPrice = phase.priceAmountMicros
                    }
                }
            }
        }

        val params = BillingFlowParams.newBuilder()
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setOfferToken(offerToken)
            .setProductDetails(productDetails)
            .build()
        params.setProductDetailsParamsList(listOf(productDetailsParams))

        //handle update subscription
        if (updatedOfferToken != null) {
            // This value is sent as the old purchase token, which makes the flow replace an
            // existing subscription.
            params.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(updatedOfferToken)
                    .build()
            )
        }
        return withInitializedClient { launchBillingFlow(activity, params.build()) }
    }
    // Query product details
    suspend fun queryProductDetails(productType: String, productIds: List<String>): ProductDetailsResult {
        val paramsList = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(productType)
                .build()
        }

        val queryParams = QueryProductDetailsParams.newBuilder().setProductList(paramsList).build()

        return withInitializedClient { queryProductDetails(queryParams) }
    }

    // Waits until the client has been created, then runs the block on it
    suspend fun <T> withInitializedClient(block: suspend BillingClient.() -> T): T {
        // billingClient is lateinit, so reading it before this flag turns true would throw.
        _connected.first { it }
        return billingClient.block()
    }

    // Runs one of the request classes (AcknowledgeRequest, ConsumePurchaseCoroutine,
    // QueryProductDetailsCoroutine) on the client once it exists
    suspend fun <T> withInitializedClient2(request: suspend (BillingClient) -> T): T =
        withInitializedClient { request(this) }

    /**
     * Checks Play's signature of the purchase data (SHA1withRSA) with the app's Play licence key.
     * A purchase whose signature does not verify, or any failure, counts as invalid.
     */
    fun isSignatureValid(purchase: Purchase): Boolean {
        if (PLAY_LICENSE_KEY.isEmpty() || purchase.signature.isEmpty()) return false
        return try {
            val key = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(PLAY_LICENSE_KEY, Base64.DEFAULT)))
            Signature.getInstance("SHA1withRSA").run {
                initVerify(key)
                update(purchase.originalJson.toByteArray())
                verify(Base64.decode(purchase.signature, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            Logger2.error(e, "Purchase signature check failed")
            false
        }
    }

    private companion object {
        // The app's base64 Play licence key (Play Console). It is not in this source tree: while
        // it is empty, no purchase passes isSignatureValid.
        const val PLAY_LICENSE_KEY = ""
    }
}
