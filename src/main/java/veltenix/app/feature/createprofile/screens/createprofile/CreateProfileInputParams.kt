/*
 * Carries the CreateProfileRequest a create-profile screen is opened with; writeToParcel stores it
 * as a single nested Parcelable and the Creator reads that same slot back with this class's class
 * loader.
 */
package veltenix.app.feature.createprofile.screens.createprofile

import android.os.Parcel
import android.os.Parcelable
import app.nav.CreateProfileRequest
import app.params.InputParams

data class CreateProfileInputParams(
    val intention: CreateProfileRequest
) : InputParams {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intention, flags)
    }

    class Creator : Parcelable.Creator<CreateProfileInputParams> {
        override fun createFromParcel(parcel: Parcel): CreateProfileInputParams {
            return CreateProfileInputParams(parcel.readParcelable(CreateProfileInputParams::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<CreateProfileInputParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateProfileInputParams> = Creator()
    }
}
