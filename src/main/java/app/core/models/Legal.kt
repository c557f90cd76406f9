/*
 * Describes one consent entry with its topic, document URL, version and given flag. The entry can
 * travel both through an Android Parcel and through kotlinx.serialization via LegalSerializer.
 */
package app.core.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = LegalSerializer::class)
data class Legal(
    val type: ConsentTopic,
    val documentUrl: String,
    val version: Int,
    val isGiven: Boolean
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. The topic is restored by enum name, so
     * an unknown name makes valueOf throw IllegalArgumentException, and any nonzero int means
     * true.
     */
    constructor(parcel: Parcel) : this(
        ConsentTopic.valueOf(parcel.readString()!!),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(documentUrl)
        parcel.writeInt(version)
        parcel.writeInt(if (isGiven) 1 else 0)
    }

    companion object {
        /**
         * Per-element serializers are indexed like the descriptor elements; only index 0, the
         * topic, has one, and LegalSerializer dereferences it with !!.
         */
        val serializers =
            arrayOf(serializer<ConsentTopic>(), null, null, null)

        @JvmField
        val CREATOR: Parcelable.Creator<Legal> = createParcel { Legal(it) }
    }
}
