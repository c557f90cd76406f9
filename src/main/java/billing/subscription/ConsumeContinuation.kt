package billing.subscription

/** A forced refresh of the subscription status from the backend (DelayedRefresh retries it). */
class ConsumeContinuation(private val repository: SubscriptionRepository) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.b(true).getOrThrow()
    }
}
