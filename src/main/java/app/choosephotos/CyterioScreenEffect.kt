package app.choosephotos

import choosephotos.ChoosePhotosEffect

/** What the choose photos screen does after a dialog's answer was acted on. */
object CyterioScreenEffect {
    /** Leaves the screen. */
    object GoBack : ChoosePhotosEffect

    /** Saving the edited profile failed. */
    object CreateProfileFailed : ChoosePhotosEffect

    /** Removing the profile failed. */
    object DeleteProfileFailed : ChoosePhotosEffect
}
