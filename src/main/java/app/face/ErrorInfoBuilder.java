package app.face;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of ErrorInfo; ErrorInfo's NEW_BUILDER case passes its default instance here.
 */
public final class ErrorInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ErrorInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
