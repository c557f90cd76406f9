/*
 * Suspends while collecting EventFlow interactions, storing each one and setting the toast flag.
 */
package veltenix.events

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState

internal suspend fun EventCollector(
    eventFlow: EventFlow,
    toastShown: MutableState<Boolean>
) {
    val receivedEvents = ArrayList<Interaction>()
    eventFlow.events.collect {
        receivedEvents.add(it)
        // This stays true after the first event, since the list never shrinks.
        toastShown.value = receivedEvents.isNotEmpty()
    }
}
