package veltenix.app

import backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import veltenix.app.ui.MainActivity

/** The app status the backend stand-in answers at the start leads the app to its status screens. */
@RunWith(RobolectricTestRunner::class)
class AppStatusTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
    }

    @After
    fun stopBackend() {
        backend.close()
        listOf("veltenix.backend.minVersion", "veltenix.backend.country", "veltenix.backend.region").forEach(System::clearProperty)
    }

    @Test
    fun versionBelowTheMinimumOpensHardUpdate() {
        System.setProperty("veltenix.backend.minVersion", "999")
        val screen = ScreenDriver()
        screen.launch()
        assertTrue(screen.texts().toString(), "Update required" in screen.texts())
        assertTrue(MainActivity.contentReady)
    }

    @Test
    fun callerInIllinoisOpensGeoBlocked() {
        System.setProperty("veltenix.backend.country", "US")
        System.setProperty("veltenix.backend.region", "IL")
        val screen = ScreenDriver()
        screen.launch()
        assertTrue(screen.texts().toString(), "Not available in your region" in screen.texts())
    }

    @Test
    fun intentSayingTheAppIsBrokenOpensBrokenApp() {
        val screen = ScreenDriver()
        screen.launch()
        assertTrue(screen.texts().toString(), "Get started" in screen.texts())
        screen.step("intent:isAppBroken")
        assertTrue(screen.texts().toString(), "The app is broken" in screen.texts())
    }

    @Test
    fun mainLinkWaitsWhileOnTheStartScreen() {
        val screen = ScreenDriver()
        screen.launch("veltenix.app://main/home")
        assertTrue(screen.texts().toString(), "Get started" in screen.texts())
        assertFalse("Update required" in screen.texts())
        assertTrue(MainActivity.contentReady)
    }
}
