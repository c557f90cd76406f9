/*
 * For each value, calls CardHelper.retry with 3, 3_000 and a ConsumeContinuation over the
 * repository; runCatching discards anything thrown.
 */
package billing.subscription

import android.support.v4.media.session.CardHelper

class DelayedRefresh(private val repository: SubscriptionRepository) : suspend (String) -> Unit {
    override suspend fun invoke(value: String) {
        runCatching {
            CardHelper.retry(
                3,
                3_000,
                ConsumeContinuation(repository)
            )
        }
    }
}
