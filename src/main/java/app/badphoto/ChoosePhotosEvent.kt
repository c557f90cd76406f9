package app.badphoto

import app.core.models.Face
import app.core.models.UploadedPhotoInfo
import paywall.PaywallConfig

/** The choose-faces screen's effects, carried out by NavigationEventHandler with the screen's binder. */
sealed interface ChoosePhotosEvent

data object BackEvent : ChoosePhotosEvent

/** Opens the paywall of the onboarding flow with this config. */
data class PaywallEvent(val paywallType: PaywallConfig) : ChoosePhotosEvent

/** The onboarding flow goes on to pick good photos for the selected faces. */
data class PhotosSelected(val uploadedBadPhotoInfo: UploadedPhotoInfo, val selectedFaces: ArrayList<Face>) : ChoosePhotosEvent

data object OpenReshoots : ChoosePhotosEvent

/** Opens the profile choice for the selected face (its detail). */
data class FaceSelected(val uploadedBadPhotoInfo: UploadedPhotoInfo, val selectedFace: Face, val facesCount: Int) : ChoosePhotosEvent
