/*
 * Suspending wrapper that queries the client's purchases for one product type and returns the
 * library result unchanged.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

/**
 * Only the product type is set on the query.
 */
internal suspend fun BillingClient.queryPurchases(productType: String): PurchasesResult {
    val params = QueryPurchasesParams.newBuilder()
        .setProductType(productType)
        .build()
    return queryPurchasesAsync(params)
}
