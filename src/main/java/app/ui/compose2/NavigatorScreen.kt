/*
 * Renders the debug menu's remote config list from the view model's state and turns each tap or
 * edit into a view model action. Navigation comes back through the view model's effects, not
 * straight from the widgets. The state is read with collectAsState, so each new state recomposes
 * the screen. The effects are collected in a LaunchedEffect tied to the view model and the
 * lifecycle owner.
 */
package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import config.node.ConfigEntry
import config.node.ConfigValue
import configlist.CollectLifecycleLambda
import configlist.ConfigListNavigator
import configlist.DebugMenuConfigViewModel
import configlist.NavigateActionLambda
import configstate.BackClicked
import configstate.ClearLocalConfigClicked
import configstate.ConfigClicked
import configstate.LocalConfigToggled
import configstate.SearchQueryChanged

/**
 * The debug menu's config list: a search field, the local config switch, a button that clears
 * every local override, and one row per remote config key (its value, and the local override
 * when one is set); a row opens the node's editor. The view model's events navigate through
 * navigator while the screen is started.
 */
@Composable
fun NavigatorScreen(viewModel: DebugMenuConfigViewModel, navigator: ConfigListNavigator) {
    // collectAsState takes the flow's current value first, so the first frame already shows a
    // state, and each later state triggers a recomposition.
    val state by viewModel.state.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both values: a new view model or a new lifecycle owner cancels the old collection
    // and starts a new one for the new pair.
    LaunchedEffect(viewModel, lifecycleOwner) {
        // A suspend function object is a Function2 (its value and the continuation) on the JVM.
        @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
        val onEvent = NavigateActionLambda(navigator) as Function2<*, *, *>
        // Runs inside the LaunchedEffect's coroutine, so leaving composition or a key change
        // cancels it.
        CollectLifecycleLambda(viewModel.effects, lifecycleOwner, onEvent).invoke(this)
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { viewModel.onAction(BackClicked) }) { Text("Back") }
            Text("Remote config")
        }
        // The field shows state.searchQuery and only sends each edit onward, so the typed text
        // appears only once the view model's state carries it.
        OutlinedTextField(
            value = state.searchQuery,
            onValueChange = { viewModel.onAction(SearchQueryChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Search") },
            singleLine = true,
        )
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Local config", Modifier.weight(1f))
            // The switch works the same way: toggling only sends the new value, and the switch
            // moves when state.enabled changes.
            Switch(checked = state.enabled, onCheckedChange = { viewModel.onAction(LocalConfigToggled(it)) })
        }
        Button(onClick = { viewModel.onAction(ClearLocalConfigClicked) }) { Text("Clear local config") }
        LazyColumn(Modifier.fillMaxWidth()) {
            // Only ConfigEntry items are listed. Each entry's key is also its lazy item key, so
            // keys must be unique in the list, or LazyColumn throws.
            items(state.configs.filterIsInstance<ConfigEntry>(), key = { it.key }) { entry ->
                Column(
                    Modifier.fillMaxWidth()
                        .clickable { viewModel.onAction(ConfigClicked(listOf(entry.key))) }
                        .padding(vertical = 8.dp),
                ) {
                    Text(entry.key)
                    // Only a ConfigValue carries values; any other entry shows just its key.
                    if (entry is ConfigValue) {
                        Text("remote: ${entry.remoteValue}")
                        // localValue is null when no override is set, and then the local line is
                        // left out.
                        entry.localValue?.let { Text("local: $it") }
                    }
                }
                HorizontalDivider()
            }
        }
    }
}
