package configlist

import config.node.ConfigEntry

class FilterConfigsLambda(val viewModel: DebugMenuConfigViewModel) : suspend (List<ConfigEntry>, String) -> Unit {

    override suspend fun invoke(configs: List<ConfigEntry>, query: String) {
        val filtered = ArrayList<ConfigEntry>()

        for (config in configs) {
            // Keeps entries whose key contains the query. Input order is preserved.
            if (config.key.contains(query)) {
                filtered.add(config)
            }
        }
        // Replaces the whole list state on every emission of configs or query.
        viewModel.updateState(ConfigStateUpdater(viewModel, query, filtered, 0))
    }
}
