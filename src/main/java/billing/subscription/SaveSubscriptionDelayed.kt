/*
 * Builds a SaveSubscription from the same six values and hands it to CardHelper.retry with 3 and
 * 2000, returning any exception as a failed Result. SaveSubscription adds orderId to
 * processedTokens only after dataSource.saveSubscription returns without throwing.
 */
package billing.subscription

import android.support.v4.media.session.CardHelper
import app.billing2.PurchaseInfo
import kotlinx.coroutines.CoroutineScope

class SaveSubscriptionDelayed(
    private val productId: String,
    private val purchaseTime: Long,
    private val trialDuration: PurchaseInfo?,
    private val repository: SubscriptionRepository,
    private val orderId: String,
    private val autoRenew: Boolean,
) {
    suspend operator fun CoroutineScope.invoke(): Result<Unit> =
        runCatching {
            CardHelper.retry(
                3,
                2000,
                SaveSubscription(
                    productId,
                    purchaseTime,
                    trialDuration,
                    repository,
                    orderId,
                    autoRenew
                ),
            )
        }
}
