package app.debug

import route.Direction

/** The one-off effects of the debug menu's main screen, collected by CollectEffects. */
sealed interface Effect {
    /** Opens the Play Store's subscription page of productId. */
    data class OpenGPlayScreen(val productId: String) : Effect

    /** Navigates to action. */
    data class Navigate(val action: Direction) : Effect
}
