/*
 * Builds the dependencies the consent flow needs for a Robolectric test, all over one plaintext
 * gRPC channel to the host and port named by system properties. The consent remote source, the
 * auth repository and the legal repository share that channel, and the legal repository and
 * analytics share one application scope. Construction also points the static current field at this
 * graph and initializes WorkManager with a single-thread executor and a factory that builds
 * AcceptLegalsWorker from whichever graph is current. close() clears that field and shuts the
 * channel down, so a graph belongs in a use block, and a newer graph replaces an older one as the
 * source for workers.
 */
package app.consent

import android.content.Context
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.analytics.Analytics
import app.analytics.UserParamsProvider
import app.analytics3.AmplitudeClientHolder
import app.analytics3.AnalyticsManager
import app.analytics3.FirebaseClientHolder
import app.auth.AuthRemoteDataSource
import app.auth.AuthRepository
import app.network.DefaultNetworkChecker
import app.prefs.AppPrefs
import app.prefs.UserPrefs
import coroutines.ApplicationScope
import data.consent.ConsentRemoteSource
import dispatchers.AppDispatchers
import flipper.AnalyticsFlipperPlugin
import io.grpc.ManagedChannel
import io.grpc.okhttp.OkHttpChannelBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import legal.LegalPrefs
import legal.LegalRepository
import veltenix.app.App
import veltenix.app.core.legals.AcceptLegalsWorker
import java.util.concurrent.Executors

/**
 * The part of the app's graph (app/di ComponentProvider ids 2, 3, 17, 18, 34 and the worker
 * factory) that the consent and choose-bad-photo view models stand on, wired the same way, over a
 * channel to the backend stand-in.
 */
class ConsentGraph(val app: App) : AutoCloseable {
    val dispatchers = AppDispatchers()
    val scope = ApplicationScope(dispatchers)
    /**
     * The default Json instance, passed to the legal prefs, the legal repository and the worker
     * alike.
     */
    val json = Json
    /**
     * Integer.getInteger gives null when the port property is absent, so the !! makes construction
     * fail with a NullPointerException.
     */
    val channel: ManagedChannel = OkHttpChannelBuilder
        .forAddress(System.getProperty("veltenix.grpc.host"), Integer.getInteger("veltenix.grpc.port")!!)
        .usePlaintext()
        .build()
    val consentRemoteSource = ConsentRemoteSource(channel)
    val legalPrefs = LegalPrefs(app, json)
    /**
     * The auth repository uses the same channel as the consent source, so closing the graph cuts
     * off both.
     */
    val authRepository = AuthRepository(scope, AuthRemoteDataSource(channel), dispatchers, UserPrefs(app))
    val legalRepository = LegalRepository(
        app, authRepository, consentRemoteSource, legalPrefs, dispatchers, json, scope,
        DefaultNetworkChecker(app, scope),
    )
    val analytics = Analytics(
        app,
        AnalyticsFlipperPlugin(dispatchers),
        UserParamsProvider(scope, AppPrefs(app), authRepository, MutableStateFlow(false)),
        AppPrefs(app),
        dispatchers,
        scope,
        FirebaseClientHolder(app, dispatchers, authRepository),
        AmplitudeClientHolder(app, dispatchers),
        AnalyticsManager(app, dispatchers, authRepository),
    )

    init {
        // Set before WorkManager is initialized, so a worker created as soon as work is enqueued
        // already finds this graph.
        current = this
        // WorkManager is set up anew for each test's Application; its factory makes
        // AcceptLegalsWorker with the dependencies of the graph in use, as the app's worker
        // factory does.
        veltenix.app.resetWorkManager()
        run {
            WorkManager.initialize(app, Configuration.Builder()
                .setExecutor(Executors.newSingleThreadExecutor())
                .setWorkerFactory(object : WorkerFactory() {
                    // Reads the companion's current graph when the worker is created rather than
                    // capturing this, so work that runs after close() gets null and no worker is
                    // built; any other worker class name also gets null.
                    override fun createWorker(context: Context, name: String, params: WorkerParameters): ListenableWorker? =
                        current?.takeIf { name == AcceptLegalsWorker::class.java.name }
                            ?.let { AcceptLegalsWorker(context, params, it.consentRemoteSource, it.legalPrefs, it.json) }
                })
                .build())
        }
    }

    override fun close() {
        // Cleared before the channel shuts down, so no new AcceptLegalsWorker is handed a channel
        // that is closing.
        current = null
        channel.shutdownNow()
    }

    companion object {
        /**
         * Volatile because the WorkManager executor thread reads it while the test thread sets and
         * clears it.
         */
        @Volatile private var current: ConsentGraph? = null
    }
}
