/*
 * Builds EmptyMessage2 messages from the default instance that EmptyMessage2's NEW_BUILDER case
 * passes in. It adds no setters.
 */
package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyMessageBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyMessageBuilder2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
