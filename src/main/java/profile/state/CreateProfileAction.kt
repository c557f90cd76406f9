package profile.state

import mvi.UiAction

/** Something the user did on the create profile screen. */
sealed interface CreateProfileAction : UiAction

/** The user cancels profile creation. */
object Cancel : CreateProfileAction

/** A toolbar icon was tapped; value is the icon's value. */
data class IntEvent(val value: Int) : CreateProfileAction
