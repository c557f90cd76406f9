/*
 * Holds a config list state built from two sources. At creation it merges the config source's
 * values with the locally stored configs on the io dispatcher. It then combines that result with
 * the search query and hands each pair to FilterConfigsLambda, which writes the filtered list into
 * the state. UI actions arrive through handleEvent and are dispatched by type: they edit the local
 * config store's preferences, change the query, or emit back and navigation effects.
 */
package configlist

import androidx.lifecycle.viewModelScope
import common.EventLambda
import configdata.ConfigRepository
import configdata.ConfigsCombiner
import configdata.SourceConfigsTransform
import configdata.StoredConfigsTransform
import configstate.BackClicked
import configstate.ClearLocalConfigClicked
import configstate.ConfigClicked
import configstate.ConfigListAction
import configstate.ConfigListState
import configstate.LocalConfigToggled
import configstate.SearchQueryChanged
import dispatchers.AppDispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import localconfig.LocalConfigsFlowBlock
import app.state.StateViewModel
import mvi.UiAction

class DebugMenuConfigViewModel(
    val repository: ConfigRepository,
) : StateViewModel<ConfigListState>(
    ConfigListState(
        "",
        emptyList<Any?>(),
        false,
    ),
) {

    val searchQueryState: MutableStateFlow<String> = MutableStateFlow("")

    init {
        val sourceFlow = repository.configSource.values.map(
            SourceConfigsTransform(2, null),
        )
        val storedFlow = flow(
            LocalConfigsFlowBlock(
                repository.localConfigStore,
                null,
            ),
        ).map(
            StoredConfigsTransform(2, null),
        )
        val baseFlow = combine(
            sourceFlow,
            storedFlow,
            ConfigsCombiner(repository, null),
        ).flowOn(
            (repository.dispatchers as AppDispatchers).io,
        )
        // flowOn moves only the upstream merge to io. The query combine and the filter run in
        // viewModelScope, and a new query re-runs the filter on the latest merged list.
        combine(
            baseFlow,
            searchQueryState,
            FilterConfigsLambda(this),
        ).launchIn(
            viewModelScope,
        )
    }

    override fun handleEvent(arg: UiAction) = onAction(arg)

    fun onAction(arg: UiAction) {
        handleAction(arg as ConfigListAction)
    }

    fun handleAction(action: ConfigListAction) {
        when (action) {
            is BackClicked -> emitEffect(EventLambda(19))
            is LocalConfigToggled -> {
                val enabled = action.enabled
                val editor = repository.localConfigStore.prefs.edit()
                editor.putBoolean("local_config_enabled", enabled)
                editor.apply()
                // The preference is written first. Then only the enabled flag of the current state
                // is replaced, keeping its query and configs.
                updateState(StateUpdater(0, enabled))
            }
            is SearchQueryChanged -> searchQueryState.value = action.query
            is ConfigClicked -> emitEffect(NavigationEventLambda(0, action.nodePath))
            is ClearLocalConfigClicked -> {
                // Clearing all preferences also drops the enabled flag, which the next filter pass
                // reads back with its default of false. The state is not updated here.
                val editor = repository.localConfigStore.prefs.edit()
                editor.clear()
                editor.apply()
            }
        }
    }
}
