package app.rpc.stubs;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of DetectedFace; DetectedFace's NEW_BUILDER case passes its default instance here.
 */
public final class DetectedFaceBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DetectedFaceBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
