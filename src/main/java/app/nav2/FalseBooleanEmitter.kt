package app.nav2

import k9.FlowCollector

internal class FalseBooleanEmitter(
    private val flowCollector: FlowCollector<Boolean>,
) {

    /**
     * Emits false once; suspends while the collector processes it.
     */
    suspend fun emitFalse() {
        flowCollector.emit(false)
    }
}
