package configstate

import mvi.UiAction

/** What the user does on the debug menu's config list. */
sealed interface ConfigListAction : UiAction

/** The back button of the config list. */
data object BackClicked : ConfigListAction

/** Removes every locally stored config override. */
data object ClearLocalConfigClicked : ConfigListAction

/** Opens the node at nodePath (its keys from the top-level config key down) for editing. */
data class ConfigClicked(val nodePath: List<String>) : ConfigListAction

/** Switches local config overrides on or off. */
data class LocalConfigToggled(val enabled: Boolean) : ConfigListAction

/** The search field's text changed; the list is filtered by it. */
data class SearchQueryChanged(val query: String) : ConfigListAction
