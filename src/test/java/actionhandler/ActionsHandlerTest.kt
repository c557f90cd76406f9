/*
 * Builds ActionsHandler over the application's own LegalRepository, waits for the first content
 * state with both flags shown, sends Accept, then waits until both flags clear.
 */
package actionhandler

import android.os.Looper
import legal.LegalRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.ContentState
import state.UiState
import veltenix.app.App

/** The legal updates screen's view model over the graph's LegalRepository (graph id 14). */
@RunWith(RobolectricTestRunner::class)
class ActionsHandlerTest {
    private val app = RuntimeEnvironment.getApplication() as App

    /**
     * Polls up to 100 times, idling the main looper each round so posted work runs, then sleeping
     * 50 ms, about five seconds in all; if no match comes, the final assertEquals reports the last
     * state.
     */
    private fun ActionsHandler.awaitState(expected: UiState) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (state.value == expected) return
            Thread.sleep(50)
        }
        assertEquals(expected, state.value)
    }

    @Test
    fun theLegalsNotGivenAreShownThenAccepted() {
        val handler = ActionsHandler(app.component.legalRepositoryProvider.get() as LegalRepository)
        handler.awaitState(ContentState(busy = false, showPrimary = true, showSecondary = true))
        handler.handleEvent(ActionsHandler.Accept)
        handler.awaitState(ContentState(busy = false, showPrimary = false, showSecondary = false))
    }
}
