/*
 * Suspend callback with no arguments that starts creation on its view model.
 */
package app.veltenix.events

internal class DismissLambda(
    private val vm: ReshootsViewModel
) : suspend () -> Unit {
    
    override suspend fun invoke() {
        vm.startCreation()
    }
}
