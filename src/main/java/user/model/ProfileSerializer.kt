/*
 * Converts Profile to and from a structure of four required elements: number, id, goodPhotosCount
 * and gender. serialize writes all four without any default check. gender goes through the
 * serializer at index 3 of Profile.fieldSerializers, both when writing and when reading.
 * deserialize gathers elements in any order into nullable locals, records each one seen in a bit
 * mask, and hands the mask and the values to a Profile constructor.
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
object ProfileSerializer : GeneratedSerializer<Profile> {
    /**
     * Elements are declared non-optional, and their indices 0 to 3 must match the indices used in
     * serialize, deserialize and childSerializers.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("veltenix.app.core.models.analytics.Profile") {
            element("number", Int.serializer().descriptor, isOptional = false)
            element("id", String.serializer().descriptor, isOptional = false)
            element("goodPhotosCount", Int.serializer().descriptor, isOptional = false)
            element("gender", Gender.serializer().descriptor, isOptional = false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Profile) {
        val structure = encoder.beginStructure(descriptor)
        // Entry 3 is later cast to KSerializer<Gender> without a check, so that position in
        // fieldSerializers has to hold a serializer that handles Gender.
        val lookup: Array<KSerializer<*>> = Profile.fieldSerializers
        // Every element is written unconditionally, so each encoded Profile carries all four keys.
        structure.encodeNullableSerializableElement(
            descriptor,
            0,
            Int.serializer(),
            value.number
        )
        structure.encodeNullableSerializableElement(
            descriptor,
            1,
            String.serializer(),
            value.id
        )
        structure.encodeNullableSerializableElement(
            descriptor,
            2,
            Int.serializer(),
            value.goodPhotosCount
        )
        structure.encodeNullableSerializableElement(
            descriptor,
            3,
            lookup[3] as KSerializer<Gender>,
            value.gender
        )
        structure.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Profile {
        // Bit 0x1 marks number, 0x2 marks id, 0x4 marks goodPhotosCount and 0x8 marks gender. All
        // four present gives 0xF, and input missing gender gives 0x7.
        var bitMask0 = 0
        var local0: Int? = null
        var local1: String? = null
        var local2: Int? = null
        var local3: Gender? = null
        val lookup: Array<KSerializer<*>> = Profile.fieldSerializers
        val structure: CompositeDecoder = decoder.beginStructure(descriptor)
        while (true) {
            // The index -1 ends the loop, and any index outside 0 to 3 throws
            // SerializationException.
            val index: Int = structure.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    local0 = structure.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        Int.serializer(),
                        local0
                    )
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = structure.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        local1
                    )
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    local2 = structure.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        Int.serializer(),
                        local2
                    )
                    bitMask0 = bitMask0 or 0x4
                }
                // This uses the same lookup entry as serialize, so the written and read forms of
                // gender stay symmetric.
                3 -> {
                    local3 = structure.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        lookup[3] as KSerializer<Gender>,
                        local3
                    )
                    bitMask0 = bitMask0 or 0x8
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        structure.endStructure(descriptor)
        // The mask comes first and the values follow in element order, matching the constructor's
        // parameter order.
        return Profile(bitMask0, local0, local1, local2, local3)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Returns nullable serializers in element order, and the gender serializer comes from the
        // lookup entry at index 3.
        val lookup: Array<KSerializer<*>> = Profile.fieldSerializers
        return arrayOf(
            Int.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            (lookup[3] as KSerializer<Gender>).nullable
        )
    }
}
