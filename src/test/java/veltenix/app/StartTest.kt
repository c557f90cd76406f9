package veltenix.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import veltenix.app.ui.MainActivity

/** The app starts as the launcher starts it: App, its graph, MainActivity and the first screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest : BackendWalk() {
    @Test
    fun firstLaunchShowsGetStarted() {
        val screen = ScreenDriver()
        assertTrue(screen.launch() is MainActivity)
        assertTrue(screen.texts().toString(), "Get started" in screen.texts())
        assertTrue(MainActivity.contentReady)
    }
}
