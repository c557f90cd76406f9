package serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlin.reflect.KClass

/**
 * kotlinx's serializer of a closed set of subtypes, each written with its own serializer and
 * named by it (SerializerHolder's SerializableType: SealedObjectSerializer or Pro).
 */
@OptIn(InternalSerializationApi::class)
class SealedSerializer<T : Any>(
    baseClass: KClass<T>,
    subclasses: Array<KClass<out T>>,
    subclassSerializers: Array<Serializer<out T>>,
    annotations: Array<Annotation>,
) : Serializer<T>, KSerializer<T> by SealedClassSerializer(
    baseClass.qualifiedName!!,
    baseClass,
    subclasses,
    subclassSerializers.map { it as KSerializer<out T> }.toTypedArray(),
)
