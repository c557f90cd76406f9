/*
 * Reads the subscription status inside runCatching, so exceptions become a failed Result instead
 * of propagating. When refreshing is false it fetches from dataSource, stores the value in
 * billingPrefsFlow and billingPrefs, and sets refreshing; otherwise it returns the cached flow
 * value.
 */
package billing.subscription

import app.core.models.SerializableType
import kotlinx.coroutines.CoroutineScope

class RepositoryFetch(private val force: Boolean, private val repository: SubscriptionRepository) {
    suspend operator fun CoroutineScope.invoke(): Result<SerializableType?> =
        runCatching {
            // a forced refresh always fetches from the data source
            if (force) repository.refreshing.set(false)
            if (!repository.refreshing.get()) {
                val remote =
                    repository.dataSource.fetchSubscription()
                repository.billingPrefsFlow.value = remote
                repository.billingPrefs.subscriptionStatus = remote
                repository.refreshing.set(true)
                remote
            } else {
                repository.billingPrefsFlow.value
            }
        }
}
