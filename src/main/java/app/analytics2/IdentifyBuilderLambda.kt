/*
 * Copies each entry of the property map into an Amplitude Identify, then sends those user
 * properties to the given client as a single identify event.
 */
package app.analytics2

import com.amplitude.core.Amplitude
import com.amplitude.core.events.Identify
import com.amplitude.core.events.IdentifyEvent

internal class IdentifyBuilderLambda(
    private val properties: LinkedHashMap<String, Any>
) {

    suspend fun invoke(client: Amplitude) {
        val identify = Identify()
        for ((key, value) in properties.entries) {
            identify.set(key, value)
        }

        val request = IdentifyEvent()
        request.eventType = "\$identify"
        request.userProperties = identify.properties
        client.track(request)
    }
}
