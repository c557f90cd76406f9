package app.nav

import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.core.models.UploadedPhotoInfo
import app.feature.veltenix.CreateProfileAndStartVeltenix
import app.feature.veltenix.CreateProfileIntention

/**
 * One CREATOR for several Parcelables, chosen by kind; each kind reads the fields back in the
 * order its writeToParcel wrote them. 2: CreateProfileIntention, 3: CreateProfileAndStartVeltenix.
 * Kinds 8 to 13 are the config nodes, not read here yet.
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        2 -> CreateProfileIntention(readUris(source))
        3 -> CreateProfileAndStartVeltenix(
            readUris(source),
            readParcelable(source, UploadedPhotoInfo::class.java),
            ArrayList(List(source.readInt()) { readParcelable(source, Parcelable::class.java) }),
        )
        else -> throw IllegalArgumentException("No parcel reader for kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        2 -> arrayOfNulls<CreateProfileIntention>(size)
        3 -> arrayOfNulls<CreateProfileAndStartVeltenix>(size)
        else -> arrayOfNulls<Parcelable>(size)
    } as Array<T?>

    private fun readUris(source: Parcel): ArrayList<Uri> =
        ArrayList(List(source.readInt()) { readParcelable(source, Uri::class.java) })

    // The app's class loader finds the class each writeParcelable recorded, whatever type asks.
    private fun <P : Parcelable> readParcelable(source: Parcel, type: Class<P>): P =
        if (Build.VERSION.SDK_INT >= 33) {
            source.readParcelable(ParcelCreator::class.java.classLoader, type)!!
        } else {
            @Suppress("DEPRECATION")
            source.readParcelable<P>(ParcelCreator::class.java.classLoader)!!
        }
}
