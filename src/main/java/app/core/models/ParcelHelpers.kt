package app.core.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Builds a Parcelable.Creator from a function that reads one value from a parcel. Arrays are
 * created with the element type T.
 */
inline fun <reified T> createParcel(crossinline read: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = read(source)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls<T>(size)
    }
