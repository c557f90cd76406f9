/*
 * Builds the analytics chain by hand over one gRPC channel to the local backend:
 * VeltenixRepository, AuthRepository and Analytics share one ApplicationScope and one set of
 * dispatchers and feed a VeltenixQueue. After start, a generation pushed with PROCESSING status
 * must appear in the queue's pending list, and pushing the same generation again with SUCCESS must
 * empty that list.
 */
package app.analytics

import android.util.Size
import app.analytics3.AmplitudeClientHolder
import app.analytics3.AnalyticsManager
import app.analytics3.FirebaseClientHolder
import app.auth.AuthRemoteDataSource
import app.auth.AuthRepository
import app.core.models.Lifetime
import app.core.models.Veltenix
import app.core.models.VeltenixState
import app.network.DefaultNetworkChecker
import app.prefs.AppPrefs
import app.prefs.UserPrefs
import backend.BackendStandIn
import common.ReshootRemoteSource
import coroutines.ApplicationScope
import dispatchers.AppDispatchers
import flipper.AnalyticsFlipperPlugin
import io.grpc.okhttp.OkHttpChannelBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import veltenix.app.App
import veltenix.app.pages.VeltenixRepository

/** The generation analytics started at launch follow a generation while it is processing, and drop it once it ends. */
@RunWith(RobolectricTestRunner::class)
class VeltenixQueueTest {
    @Test
    fun followsAGenerationUntilItEnds(): Unit = BackendStandIn.start().use {
        val app = RuntimeEnvironment.getApplication() as App
        val channel = OkHttpChannelBuilder
            .forAddress(System.getProperty("veltenix.grpc.host"), Integer.getInteger("veltenix.grpc.port")!!)
            .usePlaintext()
            .build()
        val dispatchers = AppDispatchers()
        val scope = ApplicationScope(dispatchers)
        // The test feeds this repository through notifyUpdate, so the queue sees updates without
        // any fetch from the backend.
        val repository = VeltenixRepository(app, ReshootRemoteSource(DefaultNetworkChecker(app, scope), channel), dispatchers)
        val auth = AuthRepository(scope, AuthRemoteDataSource(channel), dispatchers, UserPrefs(app))
        val analytics = Analytics(
            app, AnalyticsFlipperPlugin(dispatchers),
            UserParamsProvider(scope, AppPrefs(app), auth, MutableStateFlow(true)),
            AppPrefs(app), dispatchers, scope,
            FirebaseClientHolder(app, dispatchers, auth), AmplitudeClientHolder(app, dispatchers),
            AnalyticsManager(app, dispatchers, auth),
        )
        val queue = VeltenixQueue(analytics, repository, scope)
        queue.start()

        // The SUCCESS copy pushed below differs from this one only in its status, and that change
        // alone must remove the pending entry.
        val processing = Veltenix("v1", "p1", "bad.jpg", Size(1, 1), emptyList(), VeltenixState.PROCESSING, Lifetime(0, 0, 0), null)
        repository.notifyUpdate(processing)
        awaitPending(queue, listOf(processing))
        repository.notifyUpdate(processing.copy(status = VeltenixState.SUCCESS))
        awaitPending(queue, emptyList())
        channel.shutdownNow()
        Unit
    }

    /**
     * Polls every 20 ms because the queue reacts on its own scope; if the list never matches
     * within 5 seconds, withTimeout throws TimeoutCancellationException before the assertEquals is
     * reached.
     */
    private fun awaitPending(queue: VeltenixQueue, expected: List<Veltenix>) = runBlocking {
        withTimeout(5_000) { while (queue.pending.toList() != expected) delay(20) }
        assertEquals(expected, queue.pending.toList())
    }
}
