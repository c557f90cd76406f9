/*
 * Holds a string setting with an optional local override; it is also the fallback for any remote
 * value that fails JSON decoding.
 */
package config.node

import android.os.Parcel
import android.os.Parcelable
import app.nav.ParcelCreator

data class StringConfigNode(
    override val key: String,
    override val remoteValue: String,
    override var localValue: String?
) : ConfigValue {
    override fun setLocalValue(value: Any?) {
        localValue = value as String?
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringConfigNode> = ParcelCreator(13)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(remoteValue)
        // writeString accepts null, so no presence flag is written here, unlike the numeric nodes.
        dest.writeString(localValue)
    }
}
