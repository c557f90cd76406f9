/*
 * Retry predicate that reports each failure to purchaseEvents, logs it, waits the owner's delay,
 * then always asks to retry.
 */
package app.billing

import timber.log.Timber
import kotlinx.coroutines.delay
import app.billing2.PurchasesUpdate

class BillingRetryLoop(
    val owner: PurchaseManager,
) : suspend (Throwable) -> Boolean {
    override suspend fun invoke(cause: Throwable): Boolean {
        owner.purchaseEvents.emit(PurchasesUpdate(cause.localizedMessage.orEmpty(), false))
        Timber.e(cause, "Can't load products and purchases BillingManager. Retrying...")
        delay(owner.retryDelayMs)
        // Doubles with a 60 s cap, so 40000 ms becomes 60000; nothing here resets it.
        owner.retryDelayMs = minOf(owner.retryDelayMs * 2, 60_000L)
        return true
    }
}
