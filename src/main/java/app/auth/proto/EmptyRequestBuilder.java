package app.auth.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of EmptyRequest; EmptyRequest's NEW_BUILDER case passes its default instance here.
 */
public final class EmptyRequestBuilder extends GeneratedMessageLite.Builder<EmptyRequest, EmptyRequestBuilder> implements MessageLiteOrBuilder {
    public EmptyRequestBuilder(GeneratedMessageLite defaultInstance) {
        super((EmptyRequest) defaultInstance);
    }
}
