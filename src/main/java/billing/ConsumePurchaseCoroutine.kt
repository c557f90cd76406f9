/*
 * Builds consume parameters from a single token and passes them to the library's suspending
 * consumePurchase, returning its result unchanged.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.consumePurchase

/**
 * The parameter is a purchase token string, not a Purchase.
 */
internal suspend fun BillingClient.consumePurchase(purchase: String): ConsumeResult {
    val consumeParams = ConsumeParams.newBuilder()
        .setPurchaseToken(purchase)
        .build()
    return consumePurchase(consumeParams)
}
