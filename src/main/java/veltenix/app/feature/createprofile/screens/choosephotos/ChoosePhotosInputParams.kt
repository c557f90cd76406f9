/*
 * Carries the Intention a choose-photos screen is opened with, writing it into a Parcel as one
 * nested Parcelable and rebuilding it through CREATOR, the static field Android's Parcelable
 * lookup requires.
 */
package veltenix.app.feature.createprofile.screens.choosephotos

import android.os.Parcel
import android.os.Parcelable
import app.choosephotos.Intention
import app.params.InputParams

data class ChoosePhotosInputParams(
    val intention: Intention
) : InputParams {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intention, flags)
    }

    class Creator : Parcelable.Creator<ChoosePhotosInputParams> {
        override fun createFromParcel(parcel: Parcel): ChoosePhotosInputParams {
            // The !! turns a null intention slot into an exception instead of params without one.
            return ChoosePhotosInputParams(parcel.readParcelable(ChoosePhotosInputParams::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<ChoosePhotosInputParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChoosePhotosInputParams> = Creator()
    }
}
