/*
 * Holds the Intention for the gender screen and parcels it as one nested Parcelable, so
 * createFromParcel must read exactly that single value back.
 */
package veltenix.app.feature.createprofile.screens.gender

import android.os.Parcel
import android.os.Parcelable
import app.feature.veltenix.Intention
import app.params.InputParams

data class GenderInputParams(
    val intention: Intention
) : InputParams {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intention, flags)
    }

    class Creator : Parcelable.Creator<GenderInputParams> {
        override fun createFromParcel(parcel: Parcel): GenderInputParams {
            // Reading with !! makes a missing or null intention throw here rather than yield
            // params holding null.
            return GenderInputParams(parcel.readParcelable(GenderInputParams::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<GenderInputParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenderInputParams> = Creator()
    }
}
