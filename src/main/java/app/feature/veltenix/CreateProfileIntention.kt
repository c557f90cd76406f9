/*
 * Parcelable intention that holds only the good photo URIs. writeToParcel writes them as a count
 * followed by each URI.
 */
package app.feature.veltenix

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.nav.ParcelCreator

data class CreateProfileIntention(
  override val goodPhotoUris: ArrayList<Uri>
) : Intention {
  override fun describeContents(): Int {
    return 0
  }

  // Reports itself under the CreateProfile name
  override fun toString(): String {
    return "CreateProfile(goodPhotoUris=$goodPhotoUris)"
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A reader must take the count first. An empty list writes just 0 and nothing after it.
    dest.writeInt(goodPhotoUris.size)
    val uriList = goodPhotoUris.iterator()
    while (uriList.hasNext()) {
      dest.writeParcelable(uriList.next(), flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CreateProfileIntention> = ParcelCreator(2)
  }
}
