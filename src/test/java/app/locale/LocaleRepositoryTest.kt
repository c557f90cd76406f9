package app.locale

import app.network.DefaultNetworkChecker
import app.prefs.UserPrefs
import backend.BackendStandIn
import dispatchers.AppDispatchers
import io.grpc.okhttp.OkHttpChannelBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.Json
import locale.LocaleInfoPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import veltenix.app.App
import veltenix.app.goOnline

/** The country the geo service reports is stored as the cached locale. */
@RunWith(RobolectricTestRunner::class)
class LocaleRepositoryTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @Test
    fun countryFromTheGeoServiceIsStored() = BackendStandIn.start().use { backend ->
        System.setProperty("veltenix.backend.country", "DE")
        val channel = OkHttpChannelBuilder.forAddress("127.0.0.1", backend.port).usePlaintext().build()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        try {
            goOnline(app)
            // The prefs must start empty; otherwise the poll below could pass on a value left from
            // elsewhere, without any fetch.
            val prefs = LocaleInfoPrefs(app, Json)
            assertNull(prefs.getLocaleInfo())
            // The repository is not kept: building it is enough to start the fetch on the scope
            // passed in, which is why the test polls instead of awaiting a result.
            LocaleRepository(DefaultNetworkChecker(app, scope), channel, scope, UserPrefs(app), prefs, AppDispatchers())
            var stored = prefs.getLocaleInfo()
            // Polls up to 500 times with 10 ms sleeps, so about 5 seconds, and stops as soon as a
            // value is stored; on timeout stored stays null and the assertion fails.
            for (i in 0 until 500) {
                if (stored != null) break
                Thread.sleep(10)
                stored = prefs.getLocaleInfo()
            }
            // Fetched codes are lowercased.
            assertEquals("de", stored?.countryCode)
        } finally {
            // Cancelling the scope stops the network checker's and the repository's coroutines
            // before the channel they use is shut down.
            scope.cancel()
            channel.shutdownNow()
            System.clearProperty("veltenix.backend.country")
        }
    }
}
