/*
 * Hands out the serializer, which is always the shared ProSerializer instance.
 */
package app.core.models;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class ListSerializerHolder {
    @NotNull
    public final Serializer serializer() {
        return ProSerializer.INSTANCE;
    }
}
