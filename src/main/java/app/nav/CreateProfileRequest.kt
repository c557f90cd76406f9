package app.nav

import android.net.Uri
import android.os.Parcelable
import app.core.models.Gender

/** What the create profile screen makes: the good photos and the chosen gender. */
sealed interface CreateProfileRequest : Parcelable {
    val goodPhotoUris: ArrayList<Uri>
    val gender: Gender
}
