/*
 * Holds a boolean setting: a fixed remote value plus an optional local override, both written to a
 * Parcel.
 */
package config.node

import android.os.Parcel
import android.os.Parcelable
import app.nav.ParcelCreator

data class BooleanConfigNode(
    override val key: String,
    override val remoteValue: Boolean,
    override var localValue: Boolean?
) : ConfigValue {
    override fun setLocalValue(value: Any?) {
        localValue = value as Boolean?
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BooleanConfigNode> = ParcelCreator(8)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(if (remoteValue) 1 else 0)
        // A presence flag precedes the override, so null stays distinct from false and only a 1
        // flag is followed by another int.
        dest.writeInt(if (localValue == null) 0 else 1)
        localValue?.let { dest.writeInt(if (it) 1 else 0) }
    }
}
