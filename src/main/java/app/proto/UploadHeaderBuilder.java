package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of UploadHeader; no setters, as only the server fills it.
 */
public final class UploadHeaderBuilder extends GeneratedMessageLite.Builder<UploadHeader, UploadHeaderBuilder> implements MessageLiteOrBuilder {
    public UploadHeaderBuilder(GeneratedMessageLite defaultInstance) {
        super((UploadHeader) defaultInstance);
    }
}
