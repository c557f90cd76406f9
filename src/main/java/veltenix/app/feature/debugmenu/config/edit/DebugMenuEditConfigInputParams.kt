/*
 * Carries the edit-config screen's node path through a Parcel by hand. writeToParcel writes the
 * list of keys, and CREATOR reads it back as a list in the same order.
 */
package veltenix.app.feature.debugmenu.config.edit

import android.os.Parcel
import android.os.Parcelable
import app.params.InputParams

/** Opens the edit-config screen on the node at nodePath (its keys from the top-level key down). */
data class DebugMenuEditConfigInputParams(val nodePath: List<String>) : InputParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(nodePath)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DebugMenuEditConfigInputParams> =
            object : Parcelable.Creator<DebugMenuEditConfigInputParams> {
                // A null list read back becomes an empty path, so nodePath is never null.
                override fun createFromParcel(source: Parcel): DebugMenuEditConfigInputParams =
                    DebugMenuEditConfigInputParams(source.createStringArrayList() ?: emptyList())

                override fun newArray(size: Int): Array<DebugMenuEditConfigInputParams?> = arrayOfNulls(size)
            }
    }
}
