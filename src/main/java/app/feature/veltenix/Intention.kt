package app.feature.veltenix

import android.net.Uri
import android.os.Parcelable

/** Why the gender screen was opened, with the good photos the profile is made from. */
interface Intention : Parcelable {
  val goodPhotoUris: ArrayList<Uri>
}
