package billing.subscription

import app.billing2.PurchaseInfo
import app.core.models.Pro
import app.core.models.Provider
import coroutines.CoroutineLauncher
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SaveSubscription(
    private val productId: String,
    private val purchaseTime: Long,
    private val trialDuration: PurchaseInfo?,
    private val repository: SubscriptionRepository,
    private val orderId: String,
    private val autoRenew: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val localDate =
            Pro(
                productId,
                Provider.GOOGLE,
                purchaseTime,
                purchaseTime + (trialDuration?.let {
                    // Trial days are added in milliseconds. For example, 7 days adds 604_800_000.
                    // A null trial adds 0.
                    it.days
                        .toDuration(DurationUnit.DAYS)
                        .inWholeMilliseconds
                } ?: 0L),
            )

        // store the local state before saving through the data source
        repository.billingPrefsFlow.value = localDate
        repository.billingPrefs.subscriptionStatus = localDate

        // If this throws, the local state above is already written, but the orderId is not
        // recorded and the refresh flag is not reset.
        repository.dataSource.saveSubscription(productId, orderId, autoRenew)

        // only when all is fine we save processed purchases
        repository.billingPrefs.processedTokens += orderId

        // the next refresh fetches from the data source again
        repository.refreshing.set(false)

        // Launched in applicationScope so the refresh outlives the caller's coroutine.
        CoroutineLauncher.launch(
            repository.applicationScope,
            block = PostSaveRefresh(repository)
        )
    }
}
