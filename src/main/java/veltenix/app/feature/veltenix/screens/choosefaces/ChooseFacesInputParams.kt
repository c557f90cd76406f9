package veltenix.app.feature.veltenix.screens.choosefaces

import androidx.lifecycle.SavedStateHandle
import app.core.models.Face
import app.core.models.UploadedPhotoInfo
import app.params.InputParams
import app.params.readInputParams
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * The choose-faces screen's input, stored in ParamStore (OpenChooseFacesScreen's fields): the
 * uploaded photo, the faces found on it, and whether the onboarding flow (with its paywall) goes on.
 */
@Parcelize
data class ChooseFacesInputParams(
    val uploadedBadPhotoInfo: UploadedPhotoInfo,
    val faces: ArrayList<Face>,
    val isOnboardingFlow: Boolean,
) : InputParams {
    companion object {
        /** Reads the params the screen was opened with (its route's "uuid"). */
        fun from(savedStateHandle: SavedStateHandle): ChooseFacesInputParams =
            readInputParams(savedStateHandle, parcelableCreator<ChooseFacesInputParams>())
    }
}
