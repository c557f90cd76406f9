package configstate

/** The one-off navigation events of the config list. */
sealed interface ConfigListEvent

/** Leaves the config list. */
data object NavigateBack : ConfigListEvent

/** Opens the edit screen for the node at nodePath. */
data class OpenConfig(val nodePath: List<String>) : ConfigListEvent
