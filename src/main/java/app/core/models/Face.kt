/*
 * Holds an id, an image Uri and two RectF boxes, and flattens them into a Parcel so the value can
 * pass through Android's Parcel-based APIs. writeToParcel and CREATOR must handle the fields in
 * the same order: the string, the Uri, then the two rectangles.
 */
package app.core.models

import android.graphics.RectF
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Face(
    val id: String,
    val imageUri: Uri,
    val boundingBox: RectF,
    val relativeBoundingBox: RectF
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(imageUri, flags)
        parcel.writeParcelable(boundingBox, flags)
        parcel.writeParcelable(relativeBoundingBox, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Face> = createParcel {
            // A null id string is read back as an empty string, while a null Uri or RectF makes
            // the !! throw NullPointerException.
            Face(
                it.readString() ?: "",
                it.readParcelable(Uri::class.java.classLoader)!!,
                it.readParcelable(RectF::class.java.classLoader)!!,
                it.readParcelable(RectF::class.java.classLoader)!!
            )
        }
    }
}
