package veltenix.app.feature.debugmenu

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import veltenix.app.BackendWalk
import veltenix.app.ScreenDriver

/**
 * The debug menu is opened in the running app by its activity; the activity's integrity check
 * comes first, and on this host (the app's package carries no signing certificate) it refuses:
 * the app ends its process before the menu shows.
 */
@RunWith(RobolectricTestRunner::class)
class DebugMenuActivityTest : BackendWalk() {
    @Test
    fun theIntegrityCheckEndsTheAppBeforeTheMenuShows() {
        val screen = ScreenDriver()
        screen.launch()
        val exit = assertThrows(IllegalStateException::class.java) {
            screen.step("start:" + DebugMenuActivity::class.java.name)
        }
        assertTrue(exit.message, exit.message!!.startsWith("the app's process exited with status 0"))
        val refusals = ShadowLog.getLogsForTag("Integrity").map { it.msg }
        assertEquals(
            listOf("Refused ${DebugMenuActivity::class.java.name}: package veltenix.app has no signing certificates"),
            refusals,
        )
    }
}
