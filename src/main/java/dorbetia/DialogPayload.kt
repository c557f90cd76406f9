/*
 * Carries an uploaded photo's info and its chosen faces through a Parcel, such as the payload
 * handed to the paywall. writeToParcel writes the info, then the face count, then each face, and
 * CREATOR reads them back in that same order.
 */
package dorbetia

import android.os.Parcel
import android.os.Parcelable

import app.core.models.Face
import app.core.models.UploadedPhotoInfo

import app.core.models.createParcel

data class DialogPayload(
    val uploadedBadPhotoInfo: UploadedPhotoInfo,
    val selectedFaces: ArrayList<Face>,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeParcelable(uploadedBadPhotoInfo, flags)
        dest.writeInt(selectedFaces.size)
        selectedFaces.forEach { dest.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogPayload> = createParcel { parcel ->
            val info = parcel.readParcelable<UploadedPhotoInfo>(UploadedPhotoInfo::class.java.classLoader)!!
            // The count says how many faces follow, so a count of zero gives an empty list.
            val count = parcel.readInt()
            DialogPayload(info, ArrayList((0 until count).map { parcel.readParcelable<Face>(Face::class.java.classLoader)!! }))
        }
    }
}
