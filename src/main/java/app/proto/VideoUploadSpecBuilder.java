package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of VideoUploadSpec; no setters, as the message has no fields.
 */
public final class VideoUploadSpecBuilder extends GeneratedMessageLite.Builder<VideoUploadSpec, VideoUploadSpecBuilder> implements MessageLiteOrBuilder {
    public VideoUploadSpecBuilder(GeneratedMessageLite defaultInstance) {
        super((VideoUploadSpec) defaultInstance);
    }
}
