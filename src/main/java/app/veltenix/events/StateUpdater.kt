package app.veltenix.events

import app.state.ScreenState
import veltenix.ui.state.Content
import veltenix.ui.state.UiVeltenix

class StateUpdater(
    private val action: Int
) : Function1<ScreenState, ScreenState> {
    /**
     * Action 0 shows the tooltip, 1 hides it, and any other value restamps every veltenix with the
     * current time. Non-Content states pass through unchanged.
     */
    override operator fun invoke(current: ScreenState): ScreenState {
        return when (action) {
            0 -> if (current !is Content) current else current.copy(isTooltipShown = true)
            1 -> if (current !is Content) current else current.copy(isTooltipShown = false)
            else -> if (current !is Content) current else current.copy(
                uiReshoots = current.uiReshoots.map { item ->
                    UiVeltenix(item.veltenix, System.currentTimeMillis())
                }
            )
        }
    }
}
