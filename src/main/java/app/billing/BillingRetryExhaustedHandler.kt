/*
 * Handles a flow error by logging it with Timber as an error; the collector is never used, so
 * nothing is emitted downstream.
 */
package app.billing

import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector

class BillingRetryExhaustedHandler : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        Timber.e(
            cause,
            "Couldn't load products and purchases BillingManager. Retries: 15",
        )
    }
}
