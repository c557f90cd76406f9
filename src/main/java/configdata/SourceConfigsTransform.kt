package configdata

import configsource.ConfigSource

/**
 * Maps each snapshot of the remote config values for the debug menu's list. Kind 2: the values by
 * key, in key order, for ConfigsCombiner.
 */
class SourceConfigsTransform(val kind: Int, val continuation: Any?) : suspend (Map<String, ConfigSource>) -> Any? {
    override suspend fun invoke(values: Map<String, ConfigSource>): Any? = when (kind) {
        2 -> values.toSortedMap()
        else -> throw IllegalArgumentException("Unknown transform kind $kind")
    }
}
