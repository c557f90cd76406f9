package editstate

import config.node.ConfigEntry
import mvi.AnalysisState
import mvi.UiAction

/** What the user does on the debug menu's edit-config screen. */
sealed interface EditAction : UiAction

/** Sets the edited node's local value (null clears it). */
data class ValueChangedAction(val value: Any?) : EditAction

/** Writes the edited value to local config and leaves. */
data object SubmitAction : EditAction

/** Leaves without writing. */
data object ResetAction : EditAction

/** The edit screen's one-off effects. */
sealed interface EditEffect

/** Leaves the edit screen. */
data object NavigateBack : EditEffect

/** Before the view model has started. */
data object InitialState : AnalysisState

/** While the node is being loaded. */
class InitialLoadState : AnalysisState

/**
 * The node being edited: entry is the top-level node that is written on submit, configValue the
 * node inside it whose value is changed.
 */
class EditState(
    val title: String,
    val description: String?,
    val entry: ConfigEntry,
    val configValue: Any,
) : AnalysisState
