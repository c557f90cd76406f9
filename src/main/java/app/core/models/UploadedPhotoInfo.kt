/*
 * Pairs a remote URL with a local file Uri and a Size, and passes them through a Parcel, writing
 * and reading the fields in the same order.
 */
package app.core.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Size

data class UploadedPhotoInfo(val url: String, val localFileUri: Uri, val size: Size) : Parcelable {
    /**
     * A null url becomes an empty string, a null Uri fails the !! check, and the Size is read with
     * Parcel's own readSize to match writeSize.
     */
    constructor(inParcel: Parcel) : this(
        inParcel.readString() ?: "",
        inParcel.readParcelable(Uri::class.java.classLoader)!!,
        inParcel.readSize(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeParcelable(localFileUri, flags)
        dest.writeSize(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadedPhotoInfo> = createParcel { UploadedPhotoInfo(it) }
    }
}
