package app.profiles

import mvi.UiAction

/** What the user does on the choose-profile screen, handed to ChooseProfileViewModel. */
sealed interface ChooseProfileAction : UiAction

/** The same interface under the name ProfileSelected and DialogResultReturned give it. */
typealias HandwritingResultCallback = ChooseProfileAction

object AddNewProfileAction : ChooseProfileAction

object GenerateAction : ChooseProfileAction

object DismissAction : ChooseProfileAction

/** Loads the profiles again after a failed load. */
object RetryAction : ChooseProfileAction
