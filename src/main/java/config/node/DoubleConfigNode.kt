/*
 * Holds a double setting, a fixed remote value plus an optional local override, and writes both to
 * a Parcel.
 */
package config.node

import android.os.Parcel
import android.os.Parcelable
import app.nav.ParcelCreator

data class DoubleConfigNode(
    override val key: String,
    override val remoteValue: Double,
    override var localValue: Double?
) : ConfigValue {
    override fun setLocalValue(value: Any?) {
        localValue = value as Double?
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoubleConfigNode> = ParcelCreator(9)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeDouble(remoteValue)
        // A 0 or 1 flag tells a reader whether an override double follows, so null stays apart
        // from 0.0.
        if (localValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(localValue!!)
        }
    }
}
