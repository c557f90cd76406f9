/*
 * Reducer that sets seenResultIndexes to the held items with index appended; duplicates are kept.
 */
package app.cyterio

import app.veltenix.state.VeltenixState

private class ListAppendState(private val index: Int, private val items: List<Int>) : (VeltenixState) -> VeltenixState {
    override fun invoke(state: VeltenixState): VeltenixState =
        state.copy(seenResultIndexes = items + index)
}
