/*
 * Holds an ordered list of config entries under one key, as built from a JSON array.
 */
package config.node

import android.os.Parcel
import android.os.Parcelable
import app.nav.ParcelCreator

data class ListConfigNode(
    override val key: String,
    val items: ArrayList<ConfigEntry>
) : ConfigEntry {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListConfigNode> = ParcelCreator(10)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // The count precedes the items so a reader knows how many nested parcelables to read back.
        dest.writeInt(items.size)
        items.forEach { dest.writeParcelable(it, flags) }
    }
}
