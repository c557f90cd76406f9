/*
 * Serializes an object instance. The descriptor is a class descriptor named after the instance's
 * runtime class, carrying the given annotations and no elements. Encoding therefore writes an
 * empty structure, and decoding hands back the held instance rather than building a new one.
 */
package encoding

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import serialization.Serializer

/** Writes a singleton as an empty structure and reads back the same instance. */
class SingletonSerializer<T : Any>(private val instance: T, annotations: Array<Annotation>) : Serializer<T> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(instance.javaClass.name) { this.annotations = annotations.toList() }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): T {
        val structure = decoder.beginStructure(descriptor)
        // Drops each index the decoder reports until DECODE_DONE, so endStructure comes only after
        // the decoder has no more elements to offer.
        while (structure.decodeElementIndex(descriptor) != CompositeDecoder.DECODE_DONE) Unit
        structure.endStructure(descriptor)
        return instance
    }
}
