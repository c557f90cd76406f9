package activity.result

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import app.core.models.ParcelableCreator

/**
 * An intent sender request that encapsulates [android.content.IntentSender].
 *
 * An [IntentSender] represents a token owned by the system that allows an application
 * to publish an intent to be executed by the system on their behalf using their identity.
 * This is particularly useful when combined with pending notifications or widgets using a
 * [android.app.PendingIntent],
 * to allow the application to execute an action on their behalf at a future time under their
 * own identity.
 */
class IntentSenderRequest(
    val intentSender: IntentSender,
    val fillInIntent: Intent?,
    val flagsMask: Int,
    val flagsValues: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * writeParcelable accepts a null fillInIntent, so no separate presence flag is written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(intentSender, flags)
        parcel.writeParcelable(fillInIntent, flags)
        parcel.writeInt(flagsMask)
        parcel.writeInt(flagsValues)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> = ParcelableCreator(7)
    }
}
