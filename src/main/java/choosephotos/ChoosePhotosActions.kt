package choosephotos

/** The continue button under the photos. */
object ContinueAction : ChoosePhotosAction

/** The toolbar's back button. */
object BackAction : ChoosePhotosAction

/** The toolbar's done button while editing a profile. */
object DoneAction : ChoosePhotosAction

/** Try again after an error. */
object RetryAction : ChoosePhotosAction

/** An option picked on the error dialog: 0 crops the photo, 1 goes to the data consent. */
data class ErrorAction(val option: Int) : ChoosePhotosAction

/** The answer to the photo permission (or consent) request. */
data class PermissionResultAction(val result: Boolean) : ChoosePhotosAction {
    val isGranted: Boolean get() = result
}
