package app.veltenix.args

import android.graphics.RectF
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
    /** The profile whose photos the generation used; a retry starts from the same inputs. */
    val profileId: String get() = veltenix.profileId

    /** The photo the generation started from. */
    val result: String get() = veltenix.badPhotoUrl

    /** The size of that photo. */
    val originResolution: android.util.Size get() = veltenix.badPhotoSize

    /** The face's box in that photo (an empty box when the veltenix has none). */
    val selectedFaceRect: RectF get() = veltenix.usedBoundingBox ?: RectF()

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
