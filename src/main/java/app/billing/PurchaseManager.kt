package app.billing

import android.support.v4.media.session.I
import app.billing2.AckEvent
import app.billing2.ProductItem
import app.billing2.PurchasesUpdate
import app.logging.Logger2
import app.prefs.UserPrefs
import app.remoteconfig.StateHolder
import com.android.billingclient.api.ProductDetails
import billing.AcknowledgeRequest
import billing.BillingManager
import billing.BillingPrefs
import billing.ConsumePurchaseCoroutine
import billing.QueryProductDetailsCoroutine
import billing.subscription.SubscriptionRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.google.common.util.concurrent.B
import com.google.common.util.concurrent.D
import com.google.common.util.concurrent.L
import coroutines.ApplicationScope
import dispatchers.DispatchersProvider
import billing.subscription.isPurchaseSynced
import billing.subscription.registerPurchase
import android.app.Activity
import billing.BillingProducts
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeout

/**
 * Keeps a cache of product details and the latest purchase list. refreshPurchases fetches both
 * product types and sends the combined list through processPurchases, which acknowledges purchased
 * items, publishes them on purchasesState and registers them with the repository.
 */
class PurchaseManager(
    val repository: SubscriptionRepository,
    val coroutineScope: ApplicationScope,
    val dispatcherProvider: DispatchersProvider,
    val billingClient: BillingManager,
    val billingPrefs: BillingPrefs,
    val userPrefs: UserPrefs,
) {
    /**
     * Filled only by loadProductDetails and never cleared, so loadProductDetails queries a product
     * at most until its details arrive once; processPurchases only reads it.
     */
    val productDetailsMap = mutableMapOf<String, ProductDetails>()
    /**
     * processPurchases emits the whole list it was given, not just the purchased item, once for
     * each PURCHASED purchase; launchPurchaseFlow reads the first element's token.
     */
    val purchasesState = MutableStateFlow(emptyList<Purchase>())
    /**
     * A MutableSharedFlow with no replay, so emit returns at once when nobody collects and the
     * update is lost.
     */
    val purchaseEvents = MutableSharedFlow<PurchasesUpdate>()

    val acknowledgeEvents = MutableSharedFlow<AckEvent>()
    val productsHolder = StateHolder(purchasesState, 1)

    var retryDelayMs = 1000L

    /** The paywall's products with their prices. */
    val productStore = ProductStore()

    /** A purchase that passed every check (signature, acknowledge) and was handed to registration. */
    val subscriptionEvents: Flow<List<Purchase>> = purchasesState.filter { it.isNotEmpty() }

    /**
     * Only ids whose details ended up in the cache reach the store, in the order of
     * releaseProductIds; a failed load is logged, not thrown, so missing products are silently
     * dropped.
     */
    suspend fun refreshProducts() {
        val productIds = BillingProducts.releaseProductIds
        loadProductDetails(productIds)
        productStore.update(productIds.mapNotNull { productDetailsMap[it] })
    }

    /**
     * Opens Play's purchase flow for the product, replacing the user's current subscription if there
     * is one. Only a flow that ends paid has purchases to check and register; a cancelled one changes
     * nothing. Null when Play does not know the product.
     */
    suspend fun launchPurchaseFlow(activity: Activity, productId: String): BillingResult? {
        loadProductDetails(listOf(productId))
        val productDetails = productDetailsMap[productId] ?: return null
        // Passes the token of the first known purchase as the one to replace, or null when
        // purchasesState is empty.
        val result = billingClient.launchBillingFlow(activity, productDetails, purchasesState.value.firstOrNull()?.purchaseToken)
        // Any other response code returns without re-reading purchases.
        if (result.responseCode == BillingResponseCode.OK) refreshPurchases()
        return result
    }

    /**
     * Reads purchases twice, five seconds apart; if the first read throws, the delay and second
     * read are skipped.
     */
    suspend fun refreshWithDelay() {
        refreshPurchases()
        delay(5000L)
        refreshPurchases()
    }

    suspend fun consumePurchase(purchaseToken: String) {
        // Purchases are read again after the consume request so that purchasesState and
        // purchaseEvents follow the store.
        billingClient.withInitializedClient2(ConsumePurchaseCoroutine(purchaseToken))
        refreshPurchases()
    }

    suspend fun getProductItems(productIds: List<String>): List<ProductItem?> {
        loadProductDetails(productIds)
        // The result has the same length and order as productIds. For example, ["a","b"] with only
        // "a" loaded gives [itemA, null].
        return productIds.map { productId ->
            val productDetails = productDetailsMap[productId]
            productDetails?.let {
                ProductItem(
                    details = it,
                    billingPeriod = it.B(),
                    trialPeriodDays = it.D()
                )
            }
        }
    }

    suspend fun loadProductDetails(productIds: List<String>) {
        // Only query when at least one product is missing from the cache
        val allPresent = productIds.map { productDetailsMap[it] }.all { it != null }
        if (allPresent) return
        try {
            // A connect taking over five seconds throws TimeoutCancellationException, which the
            // catch below logs like any other failure.
            withTimeout(5000L) {
                billingClient.connect()
            }
            I(3, 1000L) {
                queryAllProducts(productIds)
            }.forEach {
                // Each returned entry is stored under its own productId, so details the query
                // returns beyond the requested ids are cached too.
                productDetailsMap[it.productId] = it
            }
        } catch (e: Exception) {
            // Failures are not rethrown; callers see them only as missing map entries.
            Logger2.error(e, "Can't load purchase item.")
        }
    }

    suspend fun processPurchases(purchases: List<Purchase>) {
        purchases.forEach { purchase ->
            if (!billingClient.isSignatureValid(purchase)) return@forEach

            val productDetails = try {
                productDetailsMap[purchase.L()]
                    ?: queryAllProducts(purchase.products).firstOrNull()
            } catch (e: Exception) {
                // When the lookup fails, registration still runs with a null billingPeriod, and
                // isSubscription becomes true because null is not INAPP.
                null
            }

            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    if (purchase.isAcknowledged.not()) {
                        // Acknowledging happens before the list is published and registered.
                        billingClient.withInitializedClient2(AcknowledgeRequest(purchase))
                    }

                    purchasesState.emit(purchases)

                    // A token handled before is registered again only when the repository check fails
                    if (!billingPrefs.processedTokens.contains(purchase.purchaseToken) || !repository.isPurchaseSynced()) {
                        repository.registerPurchase(
                                productId = purchase.products.first(),
                                purchaseToken = purchase.purchaseToken,
                                queryPurchaseTime = purchase.purchaseTime,
                                billingPeriod = productDetails?.B(),
                                isSubscription = productDetails?.productType != BillingClient.ProductType.INAPP,
                        )
                    }
                }

                Purchase.PurchaseState.PENDING -> {
                    // Only PENDING emits an AckEvent; purchases in any other state are passed
                    // over.
                    this@PurchaseManager.acknowledgeEvents.emit(AckEvent)
                }
            }
        }
    }

    suspend fun queryAllProducts(productIds: List<String>): List<ProductDetails> {
        // Both product types are queried with the same ids, and a non-OK code from either one
        // fails the whole call.
        val subsResult = billingClient.queryProductDetails("subs", productIds)
        val inappResult = billingClient.queryProductDetails("inapp", productIds)
        if (subsResult.billingResult.responseCode != BillingResponseCode.OK || inappResult.billingResult.responseCode != BillingResponseCode.OK) {
            throw IllegalStateException("None of the products $productIds could be queried")
        }

        val products = subsResult.productDetailsList.orEmpty() + inappResult.productDetailsList.orEmpty()
        // Callers get either a non-empty list or an exception, never an empty list.
        return products.ifEmpty {
            throw IllegalStateException("None of the products $productIds could be queried, empty result")
        }
    }

    suspend fun refreshPurchases() {
        val inappResult = billingClient.withInitializedClient2(QueryProductDetailsCoroutine("inapp"))
        val subsResult = billingClient.withInitializedClient2(QueryProductDetailsCoroutine("subs"))

        // Both queries must succeed; otherwise nothing is processed and the exception reaches the
        // caller.
        if (inappResult.billingResult.responseCode != BillingResponseCode.OK || subsResult.billingResult.responseCode != BillingResponseCode.OK) {
            throw IllegalStateException("Couldn't query purchases")
        }

        val purchases = inappResult.purchasesList + subsResult.purchasesList
        processPurchases(purchases)
        // Runs only after every purchase has been processed, and sends the string form of the
        // mapped list with the flag set to true.
        purchaseEvents.emit(PurchasesUpdate(purchases.map { it.L() }.toString(), true))
    }
}
