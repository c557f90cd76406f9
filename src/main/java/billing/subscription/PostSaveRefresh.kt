package billing.subscription

import kotlinx.coroutines.CoroutineScope

/** After a saved purchase: refreshes the status from the backend (SaveSubscription launches it). */
class PostSaveRefresh(private val repository: SubscriptionRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.b(false)
    }
}
