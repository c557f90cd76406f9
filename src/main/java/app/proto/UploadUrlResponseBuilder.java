package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of UploadUrlResponse; no setters, as only the server fills it.
 */
public final class UploadUrlResponseBuilder extends GeneratedMessageLite.Builder<UploadUrlResponse, UploadUrlResponseBuilder> implements MessageLiteOrBuilder {
    public UploadUrlResponseBuilder(GeneratedMessageLite defaultInstance) {
        super((UploadUrlResponse) defaultInstance);
    }
}
