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

/** The app's status screens as the running app reaches them: an intent saying the app is broken; a deep link. */
@RunWith(RobolectricTestRunner::class)
class AppStatusTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
    }

    @After
    fun stopBackend() = backend.close()

    @Test
    fun intentSayingTheAppIsBrokenOpensBrokenApp() {
        val screen = ScreenDriver()
        screen.launch()
        assertTrue(screen.texts().toString(), "Get started" in screen.texts())
        screen.step("intent:isAppBroken")
        assertTrue(screen.texts().toString(), "The app is broken" in screen.shown("The app is broken"))
    }

    @Test
    fun mainLinkWaitsWhileOnTheStartScreen() {
        val screen = ScreenDriver()
        screen.launch("veltenix.app://main/home")
        assertTrue(screen.texts().toString(), "Get started" in screen.texts())
        assertFalse("Update required" in screen.texts())
        assertTrue(MainActivity.contentReady)
    }

    /** The screen's texts once [text] shows, or after the app's background calls had time to answer. */
    private fun ScreenDriver.shown(text: String): List<String> {
        repeat(20) { if (text in texts()) return texts() else idle() }
        return texts()
    }
}
