/*
 * Lists every user action the results screen can send. Most are singletons with no data. Four
 * carry a value: a result index, a personalization flag or a dialog button. Since the interface is
 * sealed, a `when` over VeltenixAction can be exhaustive.
 */
package app.veltenix.state

import app.dialog.DialogButton
import mvi.UiAction

/** What the user does on the veltenix (results) screen, handed to VeltenixViewModel. */
sealed interface VeltenixAction : UiAction {
    data object VeltenixPhotoShareEvent : VeltenixAction
    /**
     * Two separate actions carry a result index, one for a change and one for a selection. The
     * index is a plain Int that is not range-checked here, so the receiver must bound it.
     */
    data class VeltenixResultIndexChanged(val index: Int) : VeltenixAction
    data class VeltenixResultSelected(val index: Int) : VeltenixAction
    data object SavePhotoClicked : VeltenixAction
    data object SaveAllClicked : VeltenixAction
    data object BackClicked : VeltenixAction
    data object RetakeClicked : VeltenixAction
    data object DeleteClicked : VeltenixAction
    data class PersonalizationChanged(val isPersonalized: Boolean) : VeltenixAction
    data object RateAppDialogShown : VeltenixAction
    data object RateAppClicked : VeltenixAction
    data object ErrorDismissed : VeltenixAction
    data object CreateNewClicked : VeltenixAction
    data object CloseClicked : VeltenixAction
    data object RetryDeleteClicked : VeltenixAction
    /** "Try again" on a failed generation: starts it anew (CyterioRetryAction). */
    data object TryAgainClicked : VeltenixAction
    data class DialogResultReceived(val button: DialogButton) : VeltenixAction
}
