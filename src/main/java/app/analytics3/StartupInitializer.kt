/*
 * Builds the Amplitude client from an API key and the host's app, publishes it on VeltenixHost and
 * marks the host initialized. It then logs the setup time.
 */
package app.analytics3

import app.logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlin.time.TimeSource
import com.amplitude.android.Amplitude
import com.amplitude.android.AutocaptureOption
import com.amplitude.android.Configuration

internal class StartupInitializer(
    private val manager: VeltenixHost,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val duration = TimeSource.Monotonic.markNow()
        val defaultEventNames = LinkedHashSet<AutocaptureOption>()
        // The set is empty, so no autocapture option is turned on.
        val excludedEvents = defaultEventNames.toSet()
        val settings = Configuration("YOUR_AMPLITUDE_API_KEY", manager.app, autocapture = excludedEvents)

        // The client registers its own shutdown hook, which flushes pending events.
        val client = Amplitude(settings)

        manager.analyticsClient = client
        // Set after the client is stored, so code waiting on the flag finds analyticsClient
        // already assigned.
        manager.initialized.value = true
        val elapsed = duration.elapsedNow()
        Logger2.i("Initialization duration in background thread = $elapsed")
    }
}
