/*
 * Converts PermissionEventParams to and from a structure of three optional, nullable Boolean
 * elements: push, idfa and biometric. serialize writes each element only when it is non-null or
 * the format asks for defaults. deserialize takes elements in whatever order the decoder reports
 * them and marks each one seen in a bit mask. It then passes the mask, followed by the three
 * values, to a PermissionEventParams constructor.
 */
package user.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Encoder

@OptIn(InternalSerializationApi::class)
object PermissionSerializer : GeneratedSerializer<PermissionEventParams> {
    /**
     * Element indices 0, 1 and 2 are the ones serialize, deserialize and childSerializers rely on,
     * so the order of these declarations must stay fixed.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("veltenix.app.core.models.analytics.Permission") {
            element("push", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("idfa", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("biometric", Boolean.serializer().nullable.descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: PermissionEventParams) {
        val structure = encoder.beginStructure(descriptor)
        // A null field is skipped unless the encoder requests defaults. For example, push = null
        // gives no push key, while push = true writes it.
        if (structure.shouldEncodeElementDefault(descriptor, 0) || value.push != null) {
            structure.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.push)
        }
        if (structure.shouldEncodeElementDefault(descriptor, 1) || value.idfa != null) {
            structure.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.idfa)
        }
        if (structure.shouldEncodeElementDefault(descriptor, 2) || value.biometric != null) {
            structure.encodeNullableSerializableElement(
                descriptor,
                2,
                Boolean.serializer(),
                value.biometric
            )
        }
        structure.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PermissionEventParams {
        // Bit 0x1 marks push, 0x2 marks idfa and 0x4 marks biometric. For example, input holding
        // only idfa and biometric yields 0x6.
        var bitMask0 = 0
        var local0: Boolean? = null
        var local1: Boolean? = null
        var local2: Boolean? = null
        val structure: CompositeDecoder = decoder.beginStructure(descriptor)
        while (true) {
            // The index -1 means no more elements and ends the loop, and any index above 2 throws
            // SerializationException.
            val index: Int = structure.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    // The value already read is passed in as the old value, so a repeated key
                    // simply overwrites it.
                    local0 = structure.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        Boolean.serializer(),
                        local0
                    )
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = structure.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        Boolean.serializer(),
                        local1
                    )
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    local2 = structure.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        Boolean.serializer(),
                        local2
                    )
                    bitMask0 = bitMask0 or 0x4
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        structure.endStructure(descriptor)
        return PermissionEventParams(
            bitMask0,
            local0,
            local1,
            local2
        )
    }

    /**
     * Returns nullable Boolean serializers in the same element order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable
        )
}
