/*
 * Opens the gated flow from the get-pro button with no payload and a ProPurchaseAction; the scope
 * argument is unused.
 */
package app.veltenix.events

import user.model.SubScreenSource
import kotlinx.coroutines.CoroutineScope

internal class ProButtonLambda(
    private val vm: ReshootsViewModel
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        vm.runGated(
            SubScreenSource.GET_PRO_BUTTON_MAIN_SCREEN,
            null,
            ProPurchaseAction(1, null)
        )
    }
}
