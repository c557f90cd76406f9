/*
 * Holds a profile id, a gender, a list of photo URLs and two Long timestamps, and packs them into
 * a Parcel that CREATOR reads back in the order they were written.
 */
package app.core.models

import android.os.Parcel
import android.os.Parcelable

data class Profile(
    val id: String,
    val gender: Gender,
    val goodPhotoUrls: List<String>,
    val createdAt: Long,
    val updatedAt: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Gender is stored by enum name, so on read valueOf throws if the name is not a Gender
        // constant.
        parcel.writeString(gender.name)
        parcel.writeStringList(goodPhotoUrls)
        parcel.writeLong(createdAt)
        parcel.writeLong(updatedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = createParcel {
            // A null id becomes an empty string, and the URL list is filled into a fresh
            // ArrayList.
            Profile(
                it.readString() ?: "",
                Gender.valueOf(it.readString()!!),
                ArrayList<String>().apply { it.readStringList(this) },
                it.readLong(),
                it.readLong()
            )
        }
    }
}
