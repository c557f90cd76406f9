/*
 * Maps UpdateConfig to and from kotlinx.serialization as a structure with two Int fields under
 * snake_case names. serialize writes both fields by index. deserialize reads them in whatever
 * order the decoder yields them and records which ones arrived in a bitmask. It then passes that
 * mask, along with the values, to UpdateConfig. Indices 0 and 1 must stay matched across the
 * descriptor, childSerializers and both methods.
 */
package appstatus.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object UpdateConfigSerializer : GeneratedSerializer<UpdateConfig> {
    /**
     * These names become the keys in the encoded form, so renaming one stops existing encoded data
     * from matching it.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("veltenix.app.feature.appstatus.data.UpdateConfig") {
            element<Int>("check_for_update_frequency_in_sessions")
            element<Int>("minimum_staleness_days")
    }
    override fun serialize(encoder: Encoder, value: UpdateConfig) {
        val compositeOutput = encoder.beginStructure(descriptor)
    
        // Both fields are always written, even when they are zero.
        compositeOutput.encodeIntElement(descriptor, 0, value.checkForUpdateFrequencyInSessions)
        compositeOutput.encodeIntElement(descriptor, 1, value.minimumStalenessDays)
        compositeOutput.endStructure(descriptor)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(),Int.serializer())
    
    override fun deserialize(decoder: Decoder): UpdateConfig {
        // one bit per decoded field, handed to the constructor
        var seen = 0
        // A field absent from the input keeps 0 here and its bit stays clear; for example, input
        // with only minimum_staleness_days gives seen = 2.
        var check_for_update_frequency_in_sessions = 0
        var minimum_staleness_days = 0
        
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // A repeated field overwrites its earlier value, and its bit is simply set again.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                
                0 -> {
                    check_for_update_frequency_in_sessions = input.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    minimum_staleness_days = input.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        input.endStructure(descriptor)
    
        // When both fields are present, seen is 3.
        return UpdateConfig(seen, check_for_update_frequency_in_sessions, minimum_staleness_days)
    }
}
