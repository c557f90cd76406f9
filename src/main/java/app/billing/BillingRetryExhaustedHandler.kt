package app.billing

import Jc.d_2
import k9.i

/**
 * This handler only logs the cause; it neither rethrows nor emits anything.
 */
class BillingRetryExhaustedHandler : suspend (i<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: i<*>, cause: Throwable) {
        d_2.a.c(
            cause,
            "Couldn't load products and purchases BillingManager. Retries: 15",
        )
    }
}
