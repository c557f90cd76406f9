/*
 * Wraps one Veltenix in a VeltenixAction and sends it as a view model effect.
 */
package app.veltenix.events

import app.core.models.Veltenix

internal class ResultEmitLambda(
    private val vm: ReshootsViewModel,
    private val item: Veltenix
) : suspend () -> Unit {
    
    override suspend fun invoke() {
        val action = VeltenixAction(item, 1)
        vm.sendEffect(action)
    }
}
