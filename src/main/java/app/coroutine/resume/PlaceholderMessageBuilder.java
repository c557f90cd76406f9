/*
 * Builder for PlaceholderMessage, which the message's NEW_BUILDER branch creates around the shared
 * default instance.
 */
package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PlaceholderMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PlaceholderMessageBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
