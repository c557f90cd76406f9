/*
 * Wraps three Play Billing calls as suspend functions of a BillingClient, so a caller holding an
 * initialized client can run any of them the same way. They acknowledge a purchase, consume one by
 * its token, or list the purchases of one product type.
 */
package billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.acknowledgePurchase

/** Acknowledges a purchased item with Play (BillingManager.withInitializedClient2). */
class AcknowledgeRequest(private val purchase: Purchase) : suspend (BillingClient) -> BillingResult {
    /**
     * Only the purchase token is sent. The BillingResult comes back unchanged for the caller to
     * check its response code.
     */
    override suspend fun invoke(client: BillingClient): BillingResult =
        client.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        )
}

/** Consumes the purchase with this token (BillingManager.withInitializedClient2). */
class ConsumePurchaseCoroutine(private val purchaseToken: String) : suspend (BillingClient) -> ConsumeResult {
    /**
     * The token alone identifies what is consumed. The ConsumeResult is returned as is, without
     * its response code being checked here.
     */
    override suspend fun invoke(client: BillingClient): ConsumeResult = client.consumePurchase(purchaseToken)
}

/**
 * The purchases Play reports for one product type, "inapp" or "subs"
 * (BillingManager.withInitializedClient2).
 */
class QueryProductDetailsCoroutine(private val productType: String) : suspend (BillingClient) -> PurchasesResult {
    override suspend fun invoke(client: BillingClient): PurchasesResult = client.queryPurchases(productType)
}
