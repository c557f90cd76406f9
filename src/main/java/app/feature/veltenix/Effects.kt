package app.feature.veltenix

import app.core.models.ConsentTopic
import choosephotos.ChoosePhotosEffect
import user.model.PhotoProfileType

/** The one-off effects the choose photos view model sends. */
object Effects {
  /** Opens the gallery to pick at most maxCount photos. */
  data class OpenGallery(val maxCount: Int, val photoProfileType: PhotoProfileType) : ChoosePhotosEffect

  /** Shows the policy of topic, which must be accepted before the gallery opens. */
  data class ShowPrivacyPolicy(val topic: ConsentTopic) : ChoosePhotosEffect

  /** Tells about a photo's face check; moreThanOnePerson is false when no face was found. */
  data class ShowSelectPhotoDialog(val moreThanOnePerson: Boolean) : ChoosePhotosEffect

  /** Opens the crop screen for a photo of this type. */
  data class OpenCropScreen(val photoProfileType: PhotoProfileType) : ChoosePhotosEffect

  /** On to confirming the edited profile. */
  object NavigateToConfirmVeltenixProfile : ChoosePhotosEffect

  /** On to the data collection consent. */
  object NavigateToConsentDataCollection : ChoosePhotosEffect
}
