package configlist

import configstate.ConfigListState
import java.util.ArrayList

class ConfigStateUpdater(
    val source: Any?,
    val searchQuery: Comparable<*>?,
    val items: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(state: Any?): Any? {
        return when (kind) {
            0 -> {
                // enabled is read from preferences rather than from the current state. If the key
                // is absent it is false.
                val enabled = (source as DebugMenuConfigViewModel).repository.localConfigStore.prefs.getBoolean("local_config_enabled", false)
                val configs = items as ArrayList<*>
                // For kind 0, searchQuery must be a String.
                val query = searchQuery as String
                ConfigListState(query, configs, enabled)
            }
            // Kind 1 added lazy list items for another screen that no caller in this tree asks for.
            else -> throw IllegalArgumentException("Unknown state kind $kind")
        }
    }
}
