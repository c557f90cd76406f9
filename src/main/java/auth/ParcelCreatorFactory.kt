package auth

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/**
 * Builds the CREATOR of a Parcelable from a function that reads the fields back, in the order
 * writeToParcel wrote them.
 */
inline fun <reified T> ParcelCreatorFactory(noinline read: (ParcelReader) -> T): Parcelable.Creator<T> =
    ParcelCreator(T::class.java, read)

class ParcelCreator<T>(private val type: Class<T>, private val read: (ParcelReader) -> T) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T = read(ParcelReader(source))

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> =
        java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}

/**
 * Reads the fields of a Parcelable from its parcel.
 */
class ParcelReader(val parcel: Parcel) {

    fun readInt(): Int = parcel.readInt()

    /**
     * Reads a non-null parcelable of type T, with the class loader of T.
     */
    inline fun <reified T : Parcelable> readParcelableCompat(): T =
        if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable(T::class.java.classLoader, T::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            parcel.readParcelable<T>(T::class.java.classLoader)!!
        }
}
