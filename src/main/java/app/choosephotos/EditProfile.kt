/*
 * Wraps the profile being edited as a parcelable intention; the view model checks for this type to
 * preload its photos, choose the title and allow removing the profile.
 */
package app.choosephotos

import android.os.Parcel
import app.core.models.Profile
import auth.ParcelCreatorFactory

data class EditProfile(
    val profile: Profile,
) : Intention {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(profile, flags)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorFactory<EditProfile> { reader ->
            EditProfile(reader.readParcelableCompat<Profile>())
        }
    }
}
