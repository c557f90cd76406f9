package configstate

import mvi.AnalysisState

/**
 * The debug menu's config list: the search query, the config nodes that match it, and whether
 * local config overrides are enabled.
 */
data class ConfigListState(
    val searchQuery: String,
    val configs: List<Any?>,
    val enabled: Boolean,
) : AnalysisState
