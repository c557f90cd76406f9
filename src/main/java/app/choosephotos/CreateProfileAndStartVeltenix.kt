/*
 * Describes the create-and-start intention for the choose-photos screen: uploaded photo info plus
 * the picked faces, sent through a Parcel. The face list is written as a count followed by each
 * face, and CREATOR must read the fields back in that same order.
 */
package app.choosephotos

import android.os.Parcel
import app.core.models.Face
import app.core.models.UploadedPhotoInfo
import auth.ParcelCreatorFactory

data class CreateProfileAndStartVeltenix(
    val uploadedBadPhotoInfo: UploadedPhotoInfo,
    val selectedFaces: ArrayList<Face>,
) : Intention {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uploadedBadPhotoInfo, flags)
        dest.writeInt(selectedFaces.size)
        selectedFaces.forEach { dest.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorFactory<CreateProfileAndStartVeltenix> { reader ->
            val uploadedBadPhotoInfo = reader.readParcelableCompat<UploadedPhotoInfo>()
            val size = reader.readInt()
            // The count read just before sets how many faces are read back.
            val selectedFaces = ArrayList(List(size) { reader.readParcelableCompat<Face>() })
            CreateProfileAndStartVeltenix(uploadedBadPhotoInfo, selectedFaces)
        }
    }
}
