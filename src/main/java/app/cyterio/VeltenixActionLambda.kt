/*
 * Turns an untyped callback value into a view model action, and the kind fixed at construction
 * chooses both the cast and the action.
 */
package app.cyterio

import app.dialog.DialogButton
import app.veltenix.state.VeltenixAction

internal class VeltenixActionLambda(
    private val viewModel: VeltenixViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Kind 0 needs a Boolean and any other kind needs a DialogButton; a value of the wrong
        // type throws ClassCastException.
        when (kind) {
            0 -> {
                val isPersonalized = value as Boolean
                viewModel.handleAction(VeltenixAction.PersonalizationChanged(isPersonalized))
            }

            else -> {
                val button = value as DialogButton
                viewModel.handleAction(VeltenixAction.DialogResultReceived(button))
            }
        }
    }
}
