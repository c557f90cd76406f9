package veltenix.events

import state.BooleanState

internal suspend fun EventCollector(
    eventFlow: EventFlow,
    toastShown: BooleanState
) {
    val receivedEvents = ArrayList<HitTester>()
    // Every event is kept, so toastShown stays true after the first; collecting a SharedFlow never
    // completes.
    eventFlow.events.collect {
        receivedEvents.add(it)
        toastShown.value = receivedEvents.isNotEmpty()
    }
}
