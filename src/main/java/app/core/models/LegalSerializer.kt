/*
 * Encodes and decodes Legal with kotlinx.serialization as a four-element structure: type,
 * documentUrl, version and isGiven. serialize writes each element by its index. deserialize
 * accepts the elements in whatever order the format delivers, records in a bit mask which ones
 * arrived, and rejects input that lacks any of them. Indices 0 to 3 must line up with the
 * descriptor and with Legal.serializers.
 */
package app.core.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

object LegalSerializer : KSerializer<Legal> {
    /**
     * The order of elements here fixes the indices 0 to 3 used below, and the element names become
     * the field names in encoded output.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("veltenix.app.core.models.Legal") {
        element<ConsentTopic>("type")
        element<String>("documentUrl")
        element<Int>("version")
        element<Boolean>("isGiven")
    }

    override fun serialize(encoder: Encoder, value: Legal) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, Legal.serializers[0]!!, value.type)
            encodeStringElement(descriptor, 1, value.documentUrl)
            encodeIntElement(descriptor, 2, value.version)
            encodeBooleanElement(descriptor, 3, value.isGiven)
        }
    }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): Legal {
        return decoder.decodeStructure(descriptor) {
            var type: ConsentTopic? = null
            var documentUrl: String? = null
            var version = 0
            var isGiven = false
            // Bit mask of the elements that were present in the input
            var seen = 0
            // The loop runs until the decoder reports DECODE_DONE, and any index outside 0..3
            // aborts with SerializationException.
            var flag = true
            while (flag) {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The current value is passed as the previous one, and a repeated type key
                        // is simply decoded again, so the later value is kept.
                        type = decodeSerializableElement(descriptor, 0, Legal.serializers[0]!!, type) as ConsentTopic
                        seen = seen or 1
                    }

                    1 -> {
                        documentUrl = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }

                    2 -> {
                        version = decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }

                    3 -> {
                        isGiven = decodeBooleanElement(descriptor, 3)
                        seen = seen or 8
                    }

                    DECODE_DONE -> {
                        flag = false
                    }

                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
            // All four elements are required
            if ((seen and 15) != 15) {
                // Example: input with only type and version sets seen to 1 or 4 = 5, and 5 and 15
                // is not 15, so this throws and reports the elements whose bits are clear.
                throwMissingFieldException(seen, 15, descriptor)
            }
            // The mask check has already proven that type and documentUrl were assigned, so these
            // !! cannot fail here.
            Legal(type!!, documentUrl!!, version, isGiven)
        }
    }
}
