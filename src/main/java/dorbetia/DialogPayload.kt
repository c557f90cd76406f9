package dorbetia

import android.os.Parcel
import android.os.Parcelable

import app.core.models.Face
import app.core.models.UploadedPhotoInfo

import parcel.ParcelableCreator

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
        // The count is written before the faces so that a reader knows how many to read. This
        // order must match CREATOR.
        dest.writeInt(selectedFaces.size)
        selectedFaces.forEach { dest.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableCreator(21)
    }
}
