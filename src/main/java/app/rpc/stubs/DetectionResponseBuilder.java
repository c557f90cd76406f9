package app.rpc.stubs;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of DetectionResponse; DetectionResponse's NEW_BUILDER case passes its default instance here.
 */
public final class DetectionResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DetectionResponseBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
