/*
 * Wraps a shared flow of interactions, with a suspending and a non-suspending way to emit.
 */
package veltenix.events

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class EventFlow {

    /**
     * No replay, so late collectors miss earlier events; beyond 16 buffered events the oldest is
     * dropped.
     */
    val events = MutableSharedFlow<Interaction>(
        replay = 0,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    suspend fun emitEvent(event: Interaction) {
        events.emit(event)
    }

    fun tryEmitEvent(event: Interaction) {
        events.tryEmit(event)
    }
}
