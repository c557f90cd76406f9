package app.analytics3

import com.amplitude.android.Amplitude
import dispatchers.DispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import veltenix.app.App

/** Builds the Amplitude client off the main thread once started, and hands it to those who wait. */
class AmplitudeClientHolder(
    val app: App,
    dispatchersProvider: DispatchersProvider,
) {
    lateinit var analyticsClient: Amplitude
    val initialized = MutableStateFlow(false)

    private val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.io)

    /** Builds the client; AppStartupAction calls it once at launch. */
    fun start() {
        scope.launch { StartupInitializer(this@AmplitudeClientHolder).invoke(scope) }
    }

    /** Suspends until StartupInitializer has stored the client. */
    suspend fun awaitClient(): Amplitude {
        initialized.first { it }
        return analyticsClient
    }
}

/** The name StartupInitializer gives [AmplitudeClientHolder]. */
typealias VeltenixHost = AmplitudeClientHolder
