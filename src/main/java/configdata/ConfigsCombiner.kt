package configdata

import config.node.ConfigEntry
import configsource.ConfigSource

/**
 * Builds the debug menu's list from the latest remote values and local snapshot: one node per
 * remote config key, in key order, each with its local override read by the repository.
 */
class ConfigsCombiner(val repository: ConfigRepository, val continuation: Any?) :
    suspend (Any?, Any?) -> List<ConfigEntry> {

    override suspend fun invoke(source: Any?, stored: Any?): List<ConfigEntry> {
        @Suppress("UNCHECKED_CAST")
        val values = source as Map<String, ConfigSource>
        return values.map { (key, value) -> repository.readNode(key, value) }
    }
}
