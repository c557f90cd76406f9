package app.screens3

import app.profiles.ProfileDialog

/** What ChooseProfileViewModel asks its screen to do. */
sealed interface ChooseProfileEffect : ProfileDialog {
    object NavigateToNewProfile : ChooseProfileEffect

    object NavigateBack : ChooseProfileEffect

    /** The generation has started: on to its result screen. */
    object NavigateToResultGeneration : ChooseProfileEffect

    /** Shows the creation-failed dialog (id "ChooseProfileCreateVeltenixFailed"); confirming it retries. */
    object ShowVeltenixCreationErrorDialog : ChooseProfileEffect
}
