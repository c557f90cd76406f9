/*
 * Groups named child entries under one key, as built from a JSON object.
 */
package config.node

import android.os.Parcel
import android.os.Parcelable
import app.nav.ParcelCreator

data class ParentConfigNode(
    override val key: String,
    val children: ArrayList<ConfigEntry>
) : ConfigEntry {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParentConfigNode> = ParcelCreator(12)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // Children are written after their count, each through writeParcelable, so nested objects
        // and lists recurse.
        dest.writeInt(children.size)
        children.forEach { dest.writeParcelable(it, flags) }
    }
}
