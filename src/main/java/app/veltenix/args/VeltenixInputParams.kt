package app.veltenix.args

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.core.models.Veltenix
import app.params.InputParams
import app.params.readInputParams

/** The results screen's input (route veltenix_screen/{uuid}), stored in ParamStore: the veltenix shown. */
data class VeltenixInputParams(
    val veltenix: Veltenix,
) : InputParams {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(veltenix, flags)
    }

    class Creator : Parcelable.Creator<VeltenixInputParams> {
        override fun createFromParcel(parcel: Parcel): VeltenixInputParams =
            VeltenixInputParams(parcel.readParcelable(Veltenix::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<VeltenixInputParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VeltenixInputParams> = Creator()
    }
}

/** The input params the results screen was opened with. */
fun SavedStateHandle.toVeltenixInputParams(): VeltenixInputParams = readInputParams(this, VeltenixInputParams.CREATOR)
