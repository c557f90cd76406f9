/*
 * Marker type whose Companion constant exposes the shared SerializerHolder instance.
 */
package app.core.models;

import org.jetbrains.annotations.NotNull;

public interface SerializableType {
    @NotNull
    SerializerHolder Companion = SerializerHolder.INSTANCE;
}
