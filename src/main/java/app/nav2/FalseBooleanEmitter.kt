/*
 * Emits a single false value into the given Boolean flow collector.
 */
package app.nav2

import kotlinx.coroutines.flow.FlowCollector

internal class FalseBooleanEmitter(
    private val flowCollector: FlowCollector<Boolean>,
) {

    suspend fun emitFalse() {
        flowCollector.emit(false)
    }
}
