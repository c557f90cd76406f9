/*
 * Bundles the uploaded bad photo info, selected face and face count for the choose-profile screen;
 * @Parcelize generates the Parcelable code, and the nested parser rebuilds an instance from a
 * SavedStateHandle through readInputParams.
 */
package veltenix.app.feature.veltenix.screens.chooseprofile

import app.core.models.Face
import app.core.models.UploadedPhotoInfo
import kotlinx.parcelize.Parcelize
import app.params.InputParams
import app.params.readInputParams
import androidx.lifecycle.SavedStateHandle
import kotlinx.parcelize.parcelableCreator

@Parcelize
data class ChooseProfileInputParams(
    val uploadedBadPhotoInfo: UploadedPhotoInfo,
    val selectedFace: Face,
    val facesCount: Int,
) : InputParams {
    /** Reads the params the choose-profile screen was opened with (its route's "uuid"). */
    object ChooseProfileInputParamsParser {
        fun parseChooseProfile(savedStateHandle: SavedStateHandle): ChooseProfileInputParams =
            readInputParams(savedStateHandle, parcelableCreator<ChooseProfileInputParams>())
    }
}
