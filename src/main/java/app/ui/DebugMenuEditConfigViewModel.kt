/*
 * Drives a debug screen that edits one config node picked by the node path in the screen's input
 * params. On creation it shows a loading state and then replaces it with the edit state loaded for
 * that path. Value changes write into the node held as configValue and emit a fresh EditState.
 * Submit persists the node held as entry to local storage by its type, then navigates back; reset
 * navigates back without saving.
 */
package app.ui

import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import config.node.BooleanConfigNode
import config.node.ConfigNodeFactory
import config.node.DoubleConfigNode
import config.node.ListConfigNode
import config.node.LongConfigNode
import config.node.ParentConfigNode
import config.node.StringConfigNode
import editstate.EditAction
import editstate.EditEffect
import editstate.EditState
import editstate.InitialLoadState
import editstate.InitialState
import editstate.ResetAction
import editstate.SubmitAction
import editstate.ValueChangedAction
import effects.NavigateBackDelegate
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import app.params.readInputParams
import veltenix.app.feature.debugmenu.config.edit.DebugMenuEditConfigInputParams
import app.state.StateViewModel

class DebugMenuEditConfigViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: ConfigNodeFactory
) : StateViewModel<mvi.AnalysisState>(InitialState) {

    /**
     * Read once at construction from the saved state handle; only nodePath is used here.
     */
    private val params: DebugMenuEditConfigInputParams = readInputParams(savedStateHandle, DebugMenuEditConfigInputParams.CREATOR)

    init {
        // The loading state is set before the suspending load so the screen has something to show;
        // if the scope is cancelled first, the loaded state is never emitted.
        viewModelScope.launch {
            updateState {
                InitialLoadState()
            }
            val loaded = editstate.loadEditState(repository, params.nodePath)
            updateState { loaded }
        }
    }

    /**
     * Typed entry point for the screen that narrows input to EditAction.
     */
    fun onAction(action: EditAction) = handleEvent(action)

    override fun handleEvent(action: mvi.UiAction) {
        when (action) {
            is ResetAction -> {
                // Leaves without writing anything.
                emitEffect(NavigateBackDelegate())
            }

            is SubmitAction -> {
                // Submit is ignored while the state is not yet an EditState, for example during
                // the initial load.
                val state =
                    state.value as? EditState ?: return
                val node = state.entry

                viewModelScope.launch {
                    val prefs = repository.localProvider.prefs
                    val json = repository.json

                    when (node) {
                        is BooleanConfigNode -> {
                            prefs.edit {
                                // A null local value removes the key instead of storing anything;
                                // androidx edit applies the change asynchronously by default.
                                node.localValue?.let { putBoolean(node.key, it) } ?: remove(node.key)
                            }
                        }

                        is DoubleConfigNode -> {
                            prefs.edit {
                                // Stored as a Float, so precision drops: 0.1 reads back as
                                // 0.10000000149011612 once widened to Double.
                                node.localValue?.let { putFloat(node.key, it.toFloat()) } ?: remove(node.key)
                            }
                        }

                        is LongConfigNode -> {
                            prefs.edit {
                                node.localValue?.let { putLong(node.key, it) } ?: remove(node.key)
                            }
                        }

                        is StringConfigNode -> {
                            repository.localProvider.setString(node.key, node.localValue)
                        }

                        is ListConfigNode -> {
                            // Each item is converted with ConfigNodeFactory.toJson and saved as
                            // JSON array text under the list's own key.
                            val jsonArray = buildJsonArray {
                                node.items.forEach {
                                    add(ConfigNodeFactory.toJson(it))
                                }
                            }

                            val jsonString = json.encodeToString(JsonArray.serializer(), jsonArray)

                            repository.localProvider.setString(node.key, jsonString)
                        }

                        is ParentConfigNode -> {
                            // Children are keyed by their own keys; if two children share a key,
                            // the later one overwrites the earlier.
                            val jsonObject = buildJsonObject {
                                node.children.forEach {
                                    put(it.key, ConfigNodeFactory.toJson(it))
                                }
                            }

                            val jsonString = json.encodeToString(JsonObject.serializer(), jsonObject)

                            repository.localProvider.setString(node.key, jsonString)
                        }
                    }

                    // Navigation happens only after the write for the node's type has been issued.
                    emitEffect(NavigateBackDelegate())
                }
            }

            is ValueChangedAction -> {
                val value = action.value
                val state =
                    state.value as? EditState ?: return
                val node = state.configValue
                // The value is cast to the node's type, so a mismatched value throws
                // ClassCastException; list and parent nodes fall through unchanged.
                when (node) {
                    is BooleanConfigNode -> node.localValue = value as Boolean?
                    is DoubleConfigNode -> node.localValue = value as Double?
                    is LongConfigNode -> node.localValue = value as Long?
                    is StringConfigNode -> node.localValue = value as String?
                }

                // The node was changed in place, so a new EditState object is built to make the
                // state holder publish the change.
                updateState {
                    EditState(
                        title = state.title,
                        description = state.description,
                        entry = state.entry,
                        configValue = node
                    )
                }
            }
        }
    }
}
