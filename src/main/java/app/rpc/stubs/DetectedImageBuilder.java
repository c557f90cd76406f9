package app.rpc.stubs;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of DetectedImage; DetectedImage's NEW_BUILDER case passes its default instance here.
 */
public final class DetectedImageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DetectedImageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
