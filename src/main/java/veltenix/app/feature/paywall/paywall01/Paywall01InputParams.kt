/*
 * Carries a paywall screen's inputs and parcels them in a fixed order, source name, then
 * PaywallConfig, then optional payload, which createFromParcel reads back in the same order.
 */
package veltenix.app.feature.paywall.paywall01

import android.os.Parcel
import android.os.Parcelable
import user.model.SubScreenSource
import app.params.InputParams
import paywall.PaywallConfig

data class Paywall01InputParams(
    val subScreenSource: SubScreenSource,
    val paywallType: PaywallConfig,
    val parcelablePayload: Parcelable?,
) : InputParams {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum travels as its name, so valueOf throws IllegalArgumentException if the reading
        // side lacks that constant.
        dest.writeString(subScreenSource.name)
        dest.writeParcelable(paywallType, flags)
        dest.writeParcelable(parcelablePayload, flags)
    }

    class Creator : Parcelable.Creator<Paywall01InputParams> {
        override fun createFromParcel(parcel: Parcel): Paywall01InputParams {
            return Paywall01InputParams(
                subScreenSource = SubScreenSource.valueOf(parcel.readString()!!),
                paywallType = parcel.readParcelable(Paywall01InputParams::class.java.classLoader)!!,
                parcelablePayload = parcel.readParcelable(Paywall01InputParams::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Paywall01InputParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Paywall01InputParams> = Creator()
    }
}
