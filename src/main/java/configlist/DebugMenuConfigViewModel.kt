package configlist

import androidx.lifecycle.W_2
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
import dispatch.AppDispatchers
import flows.CombinedFlow
import flows.FlowOps
import flows.MutableValueFlow
import flows.TransformedFlow
import localconfig.LocalConfigsFlowBlock
import app.state.StateViewModel
import mviaction.ViewAction

/**
 * Starts with an empty query, no configs and local config disabled until the first combined
 * emission.
 */
class DebugMenuConfigViewModel(
    val repository: ConfigRepository,
) : StateViewModel(
    ConfigListState(
        "",
        emptyList<Any?>(),
        false,
    ),
) {

    /**
     * The empty initial query lets the combine below emit as soon as the configs arrive.
     */
    val searchQueryState: MutableValueFlow = FlowOps.mutableStateFlow("")

    init {
        val sourceFlow = TransformedFlow(
            SourceConfigsTransform(2, null),
            repository.configSource.values,
        )
        val storedFlow = TransformedFlow(
            StoredConfigsTransform(2, null),
            FlowOps.flow(
                LocalConfigsFlowBlock(
                    repository.localConfigStore,
                    null,
                ),
            ),
        )
        // Reading and merging source and stored configs runs on the background dispatcher.
        val baseFlow = FlowOps.flowOn(
            CombinedFlow(
                sourceFlow,
                storedFlow,
                ConfigsCombiner(repository, null),
            ),
            (repository.dispatchers as AppDispatchers).background,
        )
        // Re-filters whenever either the merged configs or the search query changes.
        FlowOps.launchIn(
            CombinedFlow(
                baseFlow,
                searchQueryState,
                FilterConfigsLambda(this),
            ),
            W_2.m(this),
        )
    }

    override fun onAction(arg: ViewAction) {
        handleAction(arg as ConfigListAction)
    }

    fun handleAction(action: ConfigListAction) {
        when (action) {
            is BackClicked -> sendEvent(EventLambda(19))
            is LocalConfigToggled -> {
                val enabled = action.enabled
                val editor = repository.localConfigStore.prefs.edit()
                editor.putBoolean("local_config_enabled", enabled)
                // apply writes asynchronously. The state is updated right away, without waiting
                // for the write.
                editor.apply()
                setState(StateUpdater(0, enabled))
            }
            is SearchQueryChanged -> searchQueryState.setValue(action.query)
            is ConfigClicked -> sendEvent(NavigationEventLambda(0, action.nodePath))
            is ClearLocalConfigClicked -> {
                val editor = repository.localConfigStore.prefs.edit()
                // clear removes every key in these prefs, including local_config_enabled.
                editor.clear()
                editor.apply()
            }
        }
    }
}
