/*
 * Each Parcelable is given an instance with a fixed kind as its CREATOR, so createFromParcel and
 * newArray must use the same numbers as the writers. Reads must follow the write order exactly; a
 * field read out of turn shifts every later read. An unknown kind throws on read, while newArray
 * still returns a plain Parcelable array.
 */
package app.nav

import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.core.models.Face
import app.core.models.UploadedPhotoInfo
import app.feature.veltenix.CreateProfileAndStartVeltenix
import app.feature.veltenix.CreateProfileIntention
import config.node.BooleanConfigNode
import config.node.ConfigEntry
import config.node.DoubleConfigNode
import config.node.ListConfigNode
import config.node.LongConfigNode
import config.node.ParentConfigNode
import config.node.StringConfigNode

/**
 * One CREATOR for several Parcelables, chosen by kind; each kind reads the fields back in the
 * order its writeToParcel wrote them. 2: CreateProfileIntention, 3: CreateProfileAndStartVeltenix,
 * 8 to 13 the config nodes (Boolean, Double, List, Long, Parent, String).
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        // The intention holds only the uri list: a count, then that many Uris.
        2 -> CreateProfileIntention(readUris(source))
        // Read in order: the uri list, the uploaded photo, then a count and that many Faces. For
        // example, a count of 2 reads two Face parcelables.
        3 -> CreateProfileAndStartVeltenix(
            readUris(source),
            readParcelable(source, UploadedPhotoInfo::class.java),
            ArrayList(List(source.readInt()) { readParcelable(source, Face::class.java) }),
        )
        // The value nodes write an int 0/1 before the optional local value.
        8 -> BooleanConfigNode(
            source.readString().orEmpty(),
            source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0,
        )
        // A flag of 0 gives a null local value and reads no second double; any other flag reads
        // it.
        9 -> DoubleConfigNode(
            source.readString().orEmpty(),
            source.readDouble(),
            if (source.readInt() == 0) null else source.readDouble(),
        )
        // List and parent nodes share one layout: a string, then a counted list of ConfigEntry.
        10 -> ListConfigNode(source.readString().orEmpty(), readEntries(source))
        11 -> LongConfigNode(
            source.readString().orEmpty(),
            source.readLong(),
            if (source.readInt() == 0) null else source.readLong(),
        )
        12 -> ParentConfigNode(source.readString().orEmpty(), readEntries(source))
        // Only the third string may stay null; the first two become "" when the parcel holds null.
        13 -> StringConfigNode(source.readString().orEmpty(), source.readString().orEmpty(), source.readString())
        else -> throw IllegalArgumentException("No parcel reader for kind $kind")
    } as T

    /**
     * The array is typed by kind, so the framework gets an array of the real class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        2 -> arrayOfNulls<CreateProfileIntention>(size)
        3 -> arrayOfNulls<CreateProfileAndStartVeltenix>(size)
        8 -> arrayOfNulls<BooleanConfigNode>(size)
        9 -> arrayOfNulls<DoubleConfigNode>(size)
        10 -> arrayOfNulls<ListConfigNode>(size)
        11 -> arrayOfNulls<LongConfigNode>(size)
        12 -> arrayOfNulls<ParentConfigNode>(size)
        13 -> arrayOfNulls<StringConfigNode>(size)
        else -> arrayOfNulls<Parcelable>(size)
    } as Array<T?>

    /**
     * A count followed by that many ConfigEntry parcelables; a count of 0 gives an empty list.
     */
    private fun readEntries(source: Parcel): ArrayList<ConfigEntry> =
        ArrayList(List(source.readInt()) { readParcelable(source, ConfigEntry::class.java) })

    private fun readUris(source: Parcel): ArrayList<Uri> =
        ArrayList(List(source.readInt()) { readParcelable(source, Uri::class.java) })

    // The app's class loader finds the class each writeParcelable recorded, whatever type asks.
    private fun <P : Parcelable> readParcelable(source: Parcel, type: Class<P>): P =
        if (Build.VERSION.SDK_INT >= 33) {
            // API 33 and newer use the overload that also checks the read class against type.
            source.readParcelable(ParcelCreator::class.java.classLoader, type)!!
        } else {
            @Suppress("DEPRECATION")
            source.readParcelable<P>(ParcelCreator::class.java.classLoader)!!
        }
}
