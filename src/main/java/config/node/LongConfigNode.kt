/*
 * Holds a long setting, a fixed remote value plus an optional local override, and writes both to a
 * Parcel.
 */
package config.node

import android.os.Parcel
import android.os.Parcelable
import app.nav.ParcelCreator

data class LongConfigNode(
    override val key: String,
    override val remoteValue: Long,
    override var localValue: Long?
) : ConfigValue {
    override fun setLocalValue(value: Any?) {
        localValue = value as Long?
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LongConfigNode> = ParcelCreator(11)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeLong(remoteValue)
        // The flag comes first, so a reader reads a second long only after a 1, keeping null apart
        // from 0.
        if (localValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(localValue!!)
        }
    }
}
