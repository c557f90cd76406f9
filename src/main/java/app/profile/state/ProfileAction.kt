package app.profile.state

import mvi.UiAction

/** Something the user did on the gender screen. */
interface ProfileAction : UiAction

/** The toolbar's back button. */
object BackClicked : ProfileAction

/** The continue button under the gender choice. */
object ContinueClicked : ProfileAction

/** A toolbar icon was tapped; value is the icon's value. */
data class IntState(val value: Int) : ProfileAction
