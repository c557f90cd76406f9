package app.nav

import android.net.Uri
import android.os.Parcelable
import app.core.models.Face
import app.core.models.Gender
import app.core.models.UploadedPhotoInfo
import kotlinx.parcelize.Parcelize

/**
 * See CreateProfileState.
 *
 * @param[goodPhotoUris] Good user photos
 * @param[uploadedBadPhotoInfo] Bad photo info
 * @param[selectedFaces] Faces to generate
 * @param[gender] Saved genders
 */
@Parcelize
data class CreateProfileAndStartVeltenix(
    override val goodPhotoUris: ArrayList<Uri>,
    override val gender: Gender,
    val uploadedBadPhotoInfo: UploadedPhotoInfo,
    val selectedFaces: ArrayList<Face>,
) : Parcelable, CreateProfileRequest
