package configdata

/**
 * Maps each snapshot of the local config preferences for the debug menu's list. Kind 2: a copy of
 * the stored overrides less the "local_config_enabled" switch, so that a change of an override
 * re-reads the list.
 */
class StoredConfigsTransform(val kind: Int, val continuation: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(stored: Any?): Any? = when (kind) {
        2 -> (stored as Map<*, *>).filterKeys { it != "local_config_enabled" }
        else -> throw IllegalArgumentException("Unknown transform kind $kind")
    }
}
