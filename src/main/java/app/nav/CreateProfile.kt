package app.nav

import android.net.Uri
import android.os.Parcelable
import app.core.models.Gender
import kotlinx.parcelize.Parcelize

/**
 * See CreateProfileState.
 *
 * @param[goodPhotoUris] Good user photos
 * @param[gender] Saved genders
 */
@Parcelize
data class CreateProfile(
    override val goodPhotoUris: ArrayList<Uri>,
    override val gender: Gender,
) : Parcelable, CreateProfileRequest
