package app.billing

import timber.log.Timber as d_2
import kotlinx.coroutines.flow.FlowCollector as i

/**
 * This handler only logs the cause; it neither rethrows nor emits anything.
 */
class BillingRetryExhaustedHandler : suspend (i<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: i<*>, cause: Throwable) {
        d_2.e(
            cause,
            "Couldn't load products and purchases BillingManager. Retries: 15",
        )
    }
}
