package app.choosephotos

import android.net.Uri
import choosephotos.ChoosePhotosState
import photos.FaceDetectionResult
import photos.PendingValidation
import photos.PhotoSource
import photos.ValidPhoto

/**
 * The state changes of the choose photos screen that its tasks make: the face check of the photo
 * at [uri] finished with [isValid] (a photo with exactly one face counts as the user's); or, as
 * [PreParse] and [PostParse], the edited profile is being saved and is saved.
 */
internal open class CyterioStateReduced(
    private val uri: Uri? = null,
    private val isValid: FaceDetectionResult = PendingValidation,
    viewModel: ChoosePhotosViewModel? = null,
) : (ChoosePhotosState) -> ChoosePhotosState {

    override fun invoke(state: ChoosePhotosState): ChoosePhotosState = state.copy(
        selectedUserPhotos = state.selectedUserPhotos.map {
            if (it.uri == uri) it.copy(source = if (isValid == ValidPhoto) PhotoSource.USER else null, detectionStatus = isValid) else it
        }
    )

    /** Saving starts: the action button waits. */
    object PreParse : CyterioStateReduced() {
        override fun invoke(state: ChoosePhotosState) = state.copy(isActionButtonEnabled = false)
    }

    /** Saving has ended. */
    object PostParse : CyterioStateReduced() {
        override fun invoke(state: ChoosePhotosState) = state.copy(isActionButtonEnabled = true)
    }
}
