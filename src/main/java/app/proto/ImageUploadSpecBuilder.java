package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of ImageUploadSpec; no setters, as the message has no fields.
 */
public final class ImageUploadSpecBuilder extends GeneratedMessageLite.Builder<ImageUploadSpec, ImageUploadSpecBuilder> implements MessageLiteOrBuilder {
    public ImageUploadSpecBuilder(GeneratedMessageLite defaultInstance) {
        super((ImageUploadSpec) defaultInstance);
    }
}
