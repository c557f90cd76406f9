package activity.result

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.core.models.ParcelableCreator

/**
 * Result of a launched activity, which can be written to a Parcel.
 */
class ActivityResult(

    /**
     * An {@link Intent} that can return result data back to the caller. Will be `null`
     * if no data.
     *
     * @return The result data or `null`.
     */
    val data: Intent?,
    /**
     * Gets the result code.
     *
     * Typically either [Activity.RESULT_OK] or [Activity.RESULT_CANCELED].
     *
     * @return Either [Activity.RESULT_OK], [Activity.RESULT_CANCELED]
     * or some other user defined result code.
     */
    val resultCode: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "ActivityResult{resultCode=" + when (resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> resultCode.toString()
        } + ", data=" + data + '}'

    /**
     * Writes the code, then a 0/1 presence flag, then the intent only when present; a reader must
     * consume them in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> = ParcelableCreator(6)
    }
}
