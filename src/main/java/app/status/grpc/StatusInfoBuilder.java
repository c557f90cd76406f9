package app.status.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of StatusInfo; StatusInfo's NEW_BUILDER case passes its default instance here.
 */
public final class StatusInfoBuilder extends GeneratedMessageLite.Builder<StatusInfo, StatusInfoBuilder> implements MessageLiteOrBuilder {
    public StatusInfoBuilder(GeneratedMessageLite defaultInstance) {
        super((StatusInfo) defaultInstance);
    }
}
