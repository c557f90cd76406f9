package configlist

import configstate.ConfigListState

/**
 * Sets only the enabled flag on the state type chosen by index. All other fields come from the
 * current state.
 */
class StateUpdater(val index: Int, val enabled: Boolean) : Function1<Any?, Any?> {

    override fun invoke(state: Any?): Any? {
        return when (index) {
            0 -> {
                val current = state as ConfigListState
                ConfigListState(current.searchQuery, current.configs, enabled)
            }
            // Kinds 1 to 4 rebuilt other screens' states (PanelState, FormState, OptionsState,
            // ScreenState) that no caller in this tree asks for.
            else -> throw IllegalArgumentException("Unknown state kind $index")
        }
    }
}
