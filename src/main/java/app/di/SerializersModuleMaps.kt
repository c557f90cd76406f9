/*
 * Exposes a serializers module's registrations as four maps by replaying the module into a
 * collector. Each extension property builds a fresh ModuleRegistrations, whose constructor runs
 * dumpTo, so every read walks the whole module again and returns new maps; nothing is cached or
 * shared between reads.
 */
package app.di

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleCollector

/**
 * The registrations of a serializers module that the JSON codec's build (tag 16) checks, read
 * through the module's public dumpTo: contextual providers, subclass serializers by base class,
 * and the default serializer and deserializer providers by base class.
 */
private class ModuleRegistrations(module: SerializersModule) : SerializersModuleCollector {
    /**
     * Keyed by the contextual class; each value is the provider function that takes the
     * type-argument serializers, not a serializer itself.
     */
    val contextual = LinkedHashMap<KClass<*>, Any?>()
    /**
     * Two levels: base class, then subclass, then that subclass's serializer.
     */
    val polymorphic = LinkedHashMap<KClass<*>, MutableMap<KClass<*>, KSerializer<*>>>()
    val defaultSerializers = LinkedHashMap<KClass<*>, Function1<*, *>>()
    val defaultDeserializers = LinkedHashMap<KClass<*>, Function1<*, *>>()

    /**
     * Property initializers and init blocks run in declaration order, so the four maps above must
     * stay declared before this block or dumpTo would write into fields not yet set.
     */
    init {
        module.dumpTo(this)
    }

    override fun <T : Any> contextual(kClass: KClass<T>, provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>) {
        // A class given twice keeps the later provider but its first position, as a LinkedHashMap
        // keeps a key's original place on re-put.
        contextual[kClass] = provider
    }

    override fun <Base : Any, Sub : Base> polymorphic(baseClass: KClass<Base>, actualClass: KClass<Sub>, actualSerializer: KSerializer<Sub>) {
        // getOrPut creates a base's inner map on its first subclass, so a base appears here only
        // once it has at least one subclass.
        polymorphic.getOrPut(baseClass) { LinkedHashMap() }[actualClass] = actualSerializer
    }

    override fun <Base : Any> polymorphicDefaultSerializer(baseClass: KClass<Base>, defaultSerializerProvider: (value: Base) -> SerializationStrategy<Base>?) {
        defaultSerializers[baseClass] = defaultSerializerProvider
    }

    override fun <Base : Any> polymorphicDefaultDeserializer(baseClass: KClass<Base>, defaultDeserializerProvider: (className: String?) -> DeserializationStrategy<Base>?) {
        defaultDeserializers[baseClass] = defaultDeserializerProvider
    }
}

/**
 * Reading two of these properties dumps the module twice and yields maps from separate collectors.
 */
val SerializersModule.contextualProviders: Map<KClass<*>, Any?> get() = ModuleRegistrations(this).contextual
val SerializersModule.polymorphicSerializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>> get() = ModuleRegistrations(this).polymorphic
val SerializersModule.defaultSerializerProviders: Map<KClass<*>, Function1<*, *>> get() = ModuleRegistrations(this).defaultSerializers
val SerializersModule.defaultDeserializerProviders: Map<KClass<*>, Function1<*, *>> get() = ModuleRegistrations(this).defaultDeserializers
