package app.analytics2

import app.analytics.client.AnalyticsClient
import app.analytics.request.IdentifyRequest
import app.identify.Identify

internal class IdentifyBuilderLambda(
    private val properties: LinkedHashMap<String, Any>
) {

    suspend fun invoke(client: AnalyticsClient) {
        val identify = Identify()
        // LinkedHashMap iterates in insertion order, so user properties are set in the order they
        // were added.
        for ((key, value) in properties.entries) {
            identify.setUserProperty(key, value)
        }

        val request = IdentifyRequest()
        // The dollar sign is escaped so the literal "$identify" is sent, not a string template.
        request.type = "\$identify"
        request.userProperties = identify.properties
        client.send(request)
    }
}
