package veltenix.app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The host's part only: the backend stand-in starts on loopback before the app (its system
 * properties point the app at it), Robolectric creates the app's own Application and launcher activity from the
 * manifest, the main looper idles, and the screen's text is printed after the start and after each
 * step. Not a test (its name keeps it out of the test run); the README gives the command.
 *
 * -Dlaunch.link=<deep link>   opens the activity with that link as its intent's data
 * -Dlaunch.steps="tap:Text;type:Label=value;back;wait"   steps, separated by ';'
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher : BackendWalk() {
    @Test
    fun launch() {
        val screen = ScreenDriver()
        screen.launch(System.getProperty("launch.link"))
        screen.printScreen("start")
        for (step in System.getProperty("launch.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            screen.step(step)
            screen.printScreen(step)
        }
    }

}
