/*
 * Builder for EmptyResponse, made by EmptyResponse's NEW_BUILDER case from the shared default
 * instance; it adds no setters.
 */
package app.auth.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyResponseBuilder extends GeneratedMessageLite.Builder<EmptyResponse, EmptyResponseBuilder> implements MessageLiteOrBuilder {
    public EmptyResponseBuilder(GeneratedMessageLite defaultInstance) {
        super((EmptyResponse) defaultInstance);
    }
}
