/*
 * A data object made Parcelable by hand. Writing stores one int marker, and reading consumes it
 * and returns the same singleton.
 */
package app.navigation7

import android.os.Parcel
import android.os.Parcelable

data object CreateProfilePaywallPayload : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CreateProfilePaywallPayload> =
        object : Parcelable.Creator<CreateProfilePaywallPayload> {
            override fun createFromParcel(parcel: Parcel): CreateProfilePaywallPayload {
                // Reads the one int that writeToParcel wrote, so the parcel's position stays
                // aligned. The value itself is ignored.
                parcel.readInt()
                return CreateProfilePaywallPayload
            }

            override fun newArray(size: Int): Array<CreateProfilePaywallPayload?> = arrayOfNulls(size)
        }
}
