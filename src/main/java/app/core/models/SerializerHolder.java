/*
 * Builds the polymorphic serializer for SerializableType, covering exactly two subtypes,
 * SealedObjectSerializer and Pro. Each call to serializer() creates a new SealedSerializer.
 */
package app.core.models;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

import encoding.SingletonSerializer;

import serialization.SealedSerializer;
import serialization.Serializer;

public final class SerializerHolder {
    public static final SerializerHolder INSTANCE = new SerializerHolder();

    @NotNull
    public final Serializer serializer() {
        var baseClass = Reflection.getOrCreateKotlinClass(SerializableType.class);
        // This array and the serializer array below are matched by position:
        // SealedObjectSerializer first, Pro second. Reordering one without the other pairs a class
        // with the wrong serializer.
        KClass[] subclasses = {
                Reflection.getOrCreateKotlinClass(SealedObjectSerializer.class),
                Reflection.getOrCreateKotlinClass(Pro.class)
        };
        // SealedObjectSerializer is an object, so its serializer wraps the single INSTANCE with no
        // annotations.
        Serializer[] subclassSerializers = {new SingletonSerializer(SealedObjectSerializer.INSTANCE, new Annotation[0]), ProSerializer.INSTANCE};
        Annotation[] annotations = new Annotation[0];
        return new SealedSerializer(baseClass, subclasses, subclassSerializers, annotations);
    }
}
