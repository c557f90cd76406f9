/*
 * Holds three Long timestamps for creation, update and expiry, and writes them to a Parcel as
 * three longs that CREATOR reads back in the same order. Nothing checks their unit or their order
 * relative to each other.
 */
package app.core.models

import android.os.Parcel
import android.os.Parcelable

data class Lifetime(val createdAt: Long, val updatedAt: Long, val expiresAt: Long) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createdAt)
        parcel.writeLong(updatedAt)
        parcel.writeLong(expiresAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lifetime> = createParcel {
            Lifetime(
                it.readLong(),
                it.readLong(),
                it.readLong()
            )
        }
    }
}
