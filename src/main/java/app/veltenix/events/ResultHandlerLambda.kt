/*
 * Acts on a paywall result only if it is a SubscriptionPurchased or reports success. A
 * PaywallPayload is sent back as an effect, and a ConsumeContinuation, as passed by the
 * plus-button flow, starts creation.
 */
package app.veltenix.events

import kotlinx.coroutines.CoroutineScope
import lambdas.BoundAction
import purchase.PaywallResult
import purchase.SubscriptionPurchased

internal class ResultHandlerLambda(
    private val result: PaywallResult,
    private val vm: ReshootsViewModel
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val r = result
        // Any other payload, and any result that fails both tests, does nothing.
        if (r is SubscriptionPurchased || r.isSuccessful()) {
            val payload = r.payload()
            if (payload is PaywallPayload) {
                vm.sendEffect(BoundAction(payload, 24))
            } else if (payload is ConsumeContinuation) {
                vm.startCreation()
            }
        }
    }
}
