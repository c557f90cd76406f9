package app.analytics3

import app.logging.Logger2
import hooks.AnalyticsShutdownHook
import kotlinx.coroutines.CoroutineScope
import kotlin.time.TimeSource
import telemetry.AnalyticsClient
import telemetry.AnalyticsSettings

internal class StartupInitializer(
    private val manager: VeltenixHost,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Measured from here so the logged time covers building the settings, the client and the
        // shutdown hook.
        val duration = TimeSource.Monotonic.markNow()
        val defaultEventNames = LinkedHashSet<String>()
        val excludedEvents = defaultEventNames.toSet()
        val settings = AnalyticsSettings(manager.app, excludedEvents)

        val client = AnalyticsClient(settings)
        val shutdownHook = AnalyticsShutdownHook(client, 1)
        Runtime.getRuntime().addShutdownHook(shutdownHook)

        manager.analyticsClient = client
        // Store the client before raising the flag, so a waiter that sees true reads this client.
        manager.initialized.value = true
        val elapsed = duration.elapsedNow()
        Logger2.i("Initialization duration in background thread = $elapsed")
    }
}
