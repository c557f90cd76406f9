package user.model

import kotlinx.serialization.UnknownFieldException
import s9.KSerializer
import t9.BuiltinSerializers
import app.ui4.SerialDescriptor
import ui.photos.CompositeDecoder
import ui.photos.Decoder
import w9.GeneratedSerializer
import w9.IntSerializer
import w9.PluginGeneratedSerialDescriptor
import w9.StringSerializer
import y9.Encoder

/**
 * Serializer for Profile with four required elements: number, id, goodPhotosCount and gender. The
 * element indices are shared by descriptor, serialize, deserialize and childSerializers, so all
 * four must change together.
 */
object ProfileSerializer : GeneratedSerializer<Profile> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("veltenix.app.core.models.analytics.Profile", this, 4).apply {
            addElement("number", isOptional = false)
            addElement("id", isOptional = false)
            addElement("goodPhotosCount", isOptional = false)
            addElement("gender", isOptional = false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Profile) {
        val structure = encoder.beginStructure(descriptor)
        // The Gender serializer comes from Profile.fieldSerializers at index 3, not from a
        // built-in serializer.
        val lookup: Array<KSerializer<*>> = Profile.fieldSerializers
        structure.encodeNullableSerializableElement(
            descriptor,
            0,
            IntSerializer,
            value.number
        )
        structure.encodeNullableSerializableElement(
            descriptor,
            1,
            StringSerializer,
            value.id
        )
        structure.encodeNullableSerializableElement(
            descriptor,
            2,
            IntSerializer,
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
        var bitMask0 = 0
        var local0: Int? = null
        var local1: String? = null
        var local2: Int? = null
        var local3: Gender? = null
        val lookup: Array<KSerializer<*>> = Profile.fieldSerializers
        val structure: CompositeDecoder = decoder.beginStructure(descriptor)
        while (true) {
            val index: Int = structure.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    local0 = structure.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        IntSerializer,
                        local0
                    )
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = structure.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        local1
                    )
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    local2 = structure.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        IntSerializer,
                        local2
                    )
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    local3 = structure.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        lookup[3] as KSerializer<Gender>,
                        local3
                    )
                    bitMask0 = bitMask0 or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structure.endStructure(descriptor)
        return Profile(bitMask0, local0, local1, local2, local3)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val lookup: Array<KSerializer<*>> = Profile.fieldSerializers
        return arrayOf(
            BuiltinSerializers.nullable(IntSerializer),
            BuiltinSerializers.nullable(StringSerializer),
            BuiltinSerializers.nullable(IntSerializer),
            BuiltinSerializers.nullable(lookup[3] as KSerializer<Gender>)
        )
    }
}
