/*
 * Builds VeltenixResponse messages from the default instance that VeltenixResponse passes in. It
 * declares no setters.
 */
package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class VeltenixResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public VeltenixResponseBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
