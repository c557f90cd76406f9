/*
 * Parcelable intention carrying the good photo URIs, the uploaded bad-photo info and the chosen
 * faces. writeToParcel writes its fields in a fixed order, and the CREATOR must read them back in
 * exactly that order.
 */
package app.feature.veltenix

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.core.models.Face
import app.core.models.UploadedPhotoInfo
import app.nav.ParcelCreator

data class CreateProfileAndStartVeltenix(
  override val goodPhotoUris: ArrayList<Uri>,
  val uploadedBadPhotoInfo: UploadedPhotoInfo,
  val selectedFaces: ArrayList<Face>
) : Intention {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Each list is written as a count and then its elements. Two URIs and three faces give 2, URI,
    // URI, info, 3, face, face, face.
    dest.writeInt(goodPhotoUris.size)
    val uriList = goodPhotoUris.iterator()
    while (uriList.hasNext()) {
      dest.writeParcelable(uriList.next(), flags)
    }
    dest.writeParcelable(uploadedBadPhotoInfo, flags)
    dest.writeInt(selectedFaces.size)
    val faceList = selectedFaces.iterator()
    while (faceList.hasNext()) {
      dest.writeParcelable(faceList.next(), flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CreateProfileAndStartVeltenix> = ParcelCreator(3)
  }
}
