package configlist

import configstate.ConfigListState
import form.FormState
import options.OptionsState
import panel.PanelState
import screen.ScreenState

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
            1 -> {
                // PanelState is rebuilt from enabled alone, and the incoming state is ignored.
                PanelState(enabled)
            }
            2 -> {
                val current = state as FormState
                FormState.copyWith(current, null, null, null, false, false, enabled, 63)
            }
            3 -> {
                val current = state as OptionsState
                current.withEnabled(enabled)
            }
            else -> {
                val current = state as ScreenState
                // Any index outside 0 to 3 expects a ScreenState. Another type throws a
                // ClassCastException.
                ScreenState.copyWith(current, enabled, false, null, 62)
            }
        }
    }
}
