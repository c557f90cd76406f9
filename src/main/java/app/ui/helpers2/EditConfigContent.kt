package app.ui.helpers2

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.DebugMenuEditConfigViewModel
import config.node.BooleanConfigNode
import config.node.ConfigEntry
import config.node.DoubleConfigNode
import config.node.ListConfigNode
import config.node.LongConfigNode
import config.node.ParentConfigNode
import config.node.StringConfigNode
import editstate.EditState
import editstate.NavigateBack
import editstate.ResetAction
import editstate.SubmitAction
import editstate.ValueChangedAction

/**
 * The debug menu's edit-config screen: the node's key and description, an editor for its value
 * (a switch for a boolean, a text field for a string or a number; list and parent nodes show their
 * children), Submit and Reset. Number text that does not parse is not handed on: the field shows
 * the error and the node keeps its value. The view model's NavigateBack leaves the screen.
 */
@Composable
fun navHostContent(viewModel: DebugMenuEditConfigViewModel) {
    val state by viewModel.state.collectAsState()
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { if (it == NavigateBack) back?.onBackPressed() }
    }
    val edit = state as? EditState ?: return Text("Loading")
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(edit.title)
        edit.description?.let { Text(it) }
        when (val node = edit.configValue) {
            is BooleanConfigNode -> Row {
                Text("Value", Modifier.weight(1f))
                Switch(checked = node.localValue ?: node.remoteValue, onCheckedChange = { viewModel.onAction(ValueChangedAction(it)) })
            }
            is StringConfigNode -> OutlinedTextField(
                value = node.localValue ?: node.remoteValue,
                onValueChange = { viewModel.onAction(ValueChangedAction(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Value") },
            )
            is LongConfigNode -> NumberField((node.localValue ?: node.remoteValue).toString()) { text ->
                text.toLongOrNull()?.also { viewModel.onAction(ValueChangedAction(it)) } != null
            }
            is DoubleConfigNode -> NumberField((node.localValue ?: node.remoteValue).toString()) { text ->
                text.toDoubleOrNull()?.also { viewModel.onAction(ValueChangedAction(it)) } != null
            }
            is ListConfigNode -> node.items.forEach { Text(describe(it)) }
            is ParentConfigNode -> node.children.forEach { Text(describe(it)) }
        }
        Row {
            Button(onClick = { viewModel.onAction(SubmitAction) }) { Text("Submit") }
            Button(onClick = { viewModel.onAction(ResetAction) }) { Text("Reset") }
        }
    }
}

/** A number's text field: [onText] hands a parsed number on and tells whether the text parsed. */
@Composable
private fun NumberField(initial: String, onText: (String) -> Boolean) {
    var text by remember { mutableStateOf(initial) }
    var valid by remember { mutableStateOf(true) }
    OutlinedTextField(
        value = text,
        onValueChange = { text = it; valid = onText(it) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(if (valid) "Value" else "Not a number") },
        isError = !valid,
    )
}

private fun describe(entry: ConfigEntry): String = when (entry) {
    is BooleanConfigNode -> "${entry.key}: ${entry.localValue ?: entry.remoteValue}"
    is DoubleConfigNode -> "${entry.key}: ${entry.localValue ?: entry.remoteValue}"
    is LongConfigNode -> "${entry.key}: ${entry.localValue ?: entry.remoteValue}"
    is StringConfigNode -> "${entry.key}: ${entry.localValue ?: entry.remoteValue}"
    else -> entry.key
}
