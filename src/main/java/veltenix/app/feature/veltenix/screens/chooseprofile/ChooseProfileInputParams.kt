package veltenix.app.feature.veltenix.screens.chooseprofile

import app.core.models.Face
import app.core.models.UploadedPhotoInfo
import kotlinx.parcelize.Parcelize
import app.params.InputParams

@Parcelize
data class ChooseProfileInputParams(
    val uploadedBadPhotoInfo: UploadedPhotoInfo,
    val selectedFace: Face,
    val facesCount: Int,
) : InputParams
