package contract

import mvi.UiAction

/** What the user does on the biometric consent screen, handed to ConsentViewModel.handleEvent. */
sealed interface ConsentAction : UiAction {
    /** The consent check box was switched on or off. */
    data class BooleanState(val isEnabled: Boolean) : ConsentAction

    object AcceptAction : ConsentAction

    object DismissAction : ConsentAction

    /** The privacy policy link was tapped. */
    object ViewPolicyAction : ConsentAction
}
