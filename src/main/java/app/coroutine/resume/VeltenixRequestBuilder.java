package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of VeltenixRequest; VeltenixRequest's NEW_BUILDER case passes its default instance here.
 */
public final class VeltenixRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public VeltenixRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
