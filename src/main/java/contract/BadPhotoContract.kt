package contract

import android.net.Uri
import mvi.AnalysisState
import mvi.UiAction

/** The state of the choose-bad-photo screen: whether the consent toggle starts as allowed. */
data class ItemSource(val showConsentAsAllowed: Boolean) : AnalysisState

/** What the user did on the choose-bad-photo screen. */
sealed interface BadPhotoAction : UiAction

/** The biometric consent screen's answer. */
data class ConsentAccepted(val isAccepted: Boolean) : BadPhotoAction

/** The consent toggle was switched; isChecked is its new value. */
data class ConsentToggled(val isChecked: Boolean) : BadPhotoAction

/** The photo picker returned a photo. */
data class PhotoPicked(val uri: Uri) : BadPhotoAction

data object PrivacyPolicyTapped : BadPhotoAction

data object DismissTapped : BadPhotoAction

/** What the choose-bad-photo screen is asked to do. */
sealed interface BadPhotoEffect

/** Open the photo picker. */
data object ConfirmEvent : BadPhotoEffect

/** Close the screen. */
data object CancelEvent : BadPhotoEffect

/** Ask for biometric consent first. */
data object SkipEvent : BadPhotoEffect

/** Go on to the analyze screen with the picked photo. */
data class Uri2(val uri: Uri, val isVelteNix: Boolean) : BadPhotoEffect
