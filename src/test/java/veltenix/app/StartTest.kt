package veltenix.app

import backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import veltenix.app.ui.MainActivity

/** The app starts as the launcher starts it: App, its graph, MainActivity and the first screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
    }

    @After
    fun stopBackend() = backend.close()

    @Test
    fun firstLaunchShowsGetStarted() {
        val screen = ScreenDriver()
        assertTrue(screen.launch() is MainActivity)
        assertTrue(screen.texts().toString(), "Get started" in screen.texts())
        assertTrue(MainActivity.contentReady)
    }
}
