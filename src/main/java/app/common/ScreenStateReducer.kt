package app.common

import app.veltenix.state.SaveButtonState
import app.veltenix.state.VeltenixState

/** State reducers by kind: kind 29 shows the results screen's save as in progress (save all started). */
class ScreenStateReducer(private val kind: Int) : (VeltenixState) -> VeltenixState {
    override fun invoke(state: VeltenixState): VeltenixState = when (kind) {
        29 -> state.copy(saveButtonState = SaveButtonState.IN_PROGRESS)
        else -> throw IllegalArgumentException("no state reducer of kind $kind")
    }
}
