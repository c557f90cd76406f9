package app.core.models;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import np.dcc.protect.EntryPoint;

import org.jetbrains.annotations.NotNull;

import encoding.SingletonSerializer;
import java.lang.annotation.Annotation;

import serialization.Serializer;

/**
 * Singleton SerializableType case that pairs with Pro in SerializerHolder.
 */
public final class SealedObjectSerializer implements SerializableType {
    @NotNull
    public static final SealedObjectSerializer INSTANCE;

    static {
        // Static initializers run in source order, so this call runs before INSTANCE and
        // serializerLazy are set.
        EntryPoint.stub(23);
    }

    public static final Lazy serializerLazy;

    @Override
    public final native boolean equals(Object other);

    @Override
    public final native int hashCode();

    public final native Serializer serializer();

    @Override
    public final native String toString();

    static {
        SealedObjectSerializer sealedObjectSerializer = new SealedObjectSerializer();
        INSTANCE = sealedObjectSerializer;
        // PUBLICATION mode may run the factory on several threads at once, but every caller sees
        // the same published value: the singleton serializer SerializerHolder pairs with this object.
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new SingletonSerializer(INSTANCE, new Annotation[0]));
    }
}
