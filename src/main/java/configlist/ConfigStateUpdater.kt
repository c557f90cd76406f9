package configlist

import common.ItemKeyLambda
import configstate.ConfigListState
import java.util.ArrayList
import kotlin.Unit
import lambdas.ComposableLambda
import lazylist.LazyScope
import media.MediaItemContent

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
                // For kind 0, searchQuery must be a String. Other kinds read it as a Uri.
                val query = searchQuery as String
                ConfigListState(query, configs, enabled)
            }
            else -> {
                val scope = state as LazyScope
                val data = source as List<*>
                val size = data.size
                val itemKey = ItemKeyLambda(29)
                val itemContent = MediaItemContent(data, searchQuery as android.net.Uri, items as Function1<*, *>)
                // Adds one lazy item per element of data. An empty list adds none.
                LazyScope.items(scope, size, itemKey, ComposableLambda(-1929013089, itemContent, true))
                Unit
            }
        }
    }
}
