/*
 * Turns each event or user-property update into a coroutine on its own IO scope. Nothing blocks
 * the caller, and sends made before the Amplitude client exists are held until awaitClient
 * returns.
 */
package app.analytics2

import app.analytics3.AmplitudeClientHolder
import dispatchers.DispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams

/**
 * Sends events and user properties to Amplitude. Each call waits, off the main thread, until the
 * holder's client is built.
 */
class AmplitudeTracker(
    private val clientHolder: AmplitudeClientHolder,
    dispatchersProvider: DispatchersProvider,
) : EventTracker {
    /**
     * With a SupervisorJob, one failing send does not cancel the scope or the sends that follow
     * it.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.io)

    override fun track(event: AnalyticsEvent, params: AnalyticsEventParams?) {
        // The params are flattened on the caller's thread, before the launch.
        val properties = EventProperties.of(params)
        scope.launch {
            // Amplitude receives the event's name lowercased.
            clientHolder.awaitClient().track(event.name.lowercase(), properties)
        }
    }

    override fun setUserProperties(properties: Map<String, Any>) {
        // The properties are copied now, so later changes to the caller's map are not sent.
        val identify = IdentifyBuilderLambda(LinkedHashMap(properties))
        scope.launch {
            identify.invoke(clientHolder.awaitClient())
        }
    }
}
