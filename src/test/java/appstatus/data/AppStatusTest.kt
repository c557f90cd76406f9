/*
 * Tests the AppStatus that InAppUpdateManager.resolveStatus gives for answers set up on
 * BackendStandIn through veltenix.backend.* system properties. Each test sets its properties
 * before withBackend starts the backend. withBackend opens a plaintext OkHttp channel to the
 * backend's port on localhost and hands the block a freshly built manager. The properties are
 * cleared after every test, so a minimum version or location does not carry into the next one. The
 * last test aims at port 1 with no backend running.
 */
package appstatus.data

import app.config.ConfigProvider
import app.network.DefaultNetworkChecker
import app.prefs.AppPrefs
import app.status.grpc.AppStatusCoroutineStub
import app.update2.InAppUpdateManager
import app.update2.UpdatePrefs
import app.update3.AppConfigRepository
import backend.BackendStandIn
import dispatchers.AppDispatchers
import io.grpc.CallOptions
import io.grpc.ManagedChannel
import io.grpc.okhttp.OkHttpChannelBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import veltenix.app.App
import veltenix.app.goOnline

/**
 * The app status the update manager resolves from the backend's answer to this install's version
 * (1.0 in the manifest) and the caller's location.
 */
@RunWith(RobolectricTestRunner::class)
class AppStatusTest {
    private val app = RuntimeEnvironment.getApplication() as App

    /** Firebase Remote Config's place: no value fetched, so the update config is its default. */
    private val noRemoteValues = object : ConfigProvider {
        override fun getString(key: String) = ""
    }

    @After
    fun clearProperties() {
        // The four names cover every property these tests set.
        listOf("minVersion", "recommendedVersion", "country", "region").forEach { System.clearProperty("veltenix.backend.$it") }
    }

    private fun manager(channel: ManagedChannel): InAppUpdateManager {
        // The app is put online before DefaultNetworkChecker is created for this manager.
        goOnline(app)
        val stub = AppStatusCoroutineStub(channel, CallOptions.DEFAULT)
        return InAppUpdateManager(
            AppConfigRepository(noRemoteValues, AppDispatchers(), Json),
            UpdatePrefs(app),
            AppPrefs(app),
            AppStatusRepository(AppStatusRemoteSource(stub, app), AppDispatchers()),
            DefaultNetworkChecker(app, CoroutineScope(Dispatchers.IO)),
            app,
        )
    }

    /**
     * The finally block runs inside use, so the channel is shut down before the backend closes,
     * and both happen even when the block throws.
     */
    private fun <T> withBackend(block: suspend (InAppUpdateManager) -> T): T = BackendStandIn.start().use {
        val channel = OkHttpChannelBuilder.forAddress("127.0.0.1", it.port).usePlaintext().build()
        try {
            runBlocking(Dispatchers.IO) { block(manager(channel)) }
        } finally {
            channel.shutdownNow()
        }
    }

    @Test
    fun versionBelowTheMinimumNeedsTheHardUpdate() {
        // 1.1 is above the manifest's 1.0, which gives StateSourceDone together with
        // ResultCode.OK.
        System.setProperty("veltenix.backend.minVersion", "1.1")
        val status = withBackend { it.resolveStatus() }
        assertSame(StateSourceDone, status.source)
        assertEquals(ResultCode.OK, status.code)
    }

    @Test
    fun callerInIllinoisIsGeoBlocked() {
        // US with region IL gives the ILLINOIS code, while the source stays UpToDate.
        System.setProperty("veltenix.backend.country", "US")
        System.setProperty("veltenix.backend.region", "IL")
        val status = withBackend { it.resolveStatus() }
        assertEquals(ResultCode.ILLINOIS, status.code)
        assertSame(UpToDate, status.source)
    }

    @Test
    fun currentVersionElsewhereHasNothingToDo() {
        // A minimum equal to the installed 1.0 is not below it, and region CA is not geo-blocked,
        // so both fields take their nothing-to-do values.
        System.setProperty("veltenix.backend.minVersion", "1.0")
        System.setProperty("veltenix.backend.country", "US")
        System.setProperty("veltenix.backend.region", "CA")
        val status = withBackend { it.resolveStatus() }
        assertEquals(AppStatus(UpToDate, ResultCode.OK), status)
    }

    /** A soft update offers the update dialog once per session, on the first eligible one. */
    @Test
    fun recommendedVersionOffersTheDialogOncePerSession() {
        System.setProperty("veltenix.backend.recommendedVersion", "2.0")
        // Both calls go to the same manager, left call first. The first gets StateSourceIdle and
        // the second, in the same session, gets UpToDate.
        val (first, again) = withBackend { it.resolveStatus() to it.resolveStatus() }
        assertSame(StateSourceIdle, first.source)
        assertSame(UpToDate, again.source)
    }

    @Test
    fun unreachableBackendCountsAsNoUpdateNeeded() {
        // Nothing listens on port 1 and no backend is started, so the status call fails and the
        // result is still UpToDate with OK.
        val channel = OkHttpChannelBuilder.forAddress("127.0.0.1", 1).usePlaintext().build()
        val status = runBlocking(Dispatchers.IO) { manager(channel).resolveStatus() }
        channel.shutdownNow()
        assertEquals(AppStatus(UpToDate, ResultCode.OK), status)
    }
}
