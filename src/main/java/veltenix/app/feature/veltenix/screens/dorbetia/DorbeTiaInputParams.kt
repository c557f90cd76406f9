package veltenix.app.feature.veltenix.screens.dorbetia

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.core.models.createParcel
import app.params.InputParams

/**
 * The analyze-photo screen's input, stored in ParamStore: the picked photo, and whether a single
 * face goes through the paywall (the onboarding flow) or straight on to its detail.
 */
data class DorbeTiaInputParams(
    val paywallEnabled: Boolean,
    val photoUri: Uri,
) : InputParams {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (paywallEnabled) 1 else 0)
        dest.writeParcelable(photoUri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DorbeTiaInputParams> = createParcel {
            DorbeTiaInputParams(it.readInt() != 0, it.readParcelable(Uri::class.java.classLoader)!!)
        }
    }
}
