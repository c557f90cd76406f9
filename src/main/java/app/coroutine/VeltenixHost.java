package app.coroutine;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of EmptyMessage; EmptyMessage's NEW_BUILDER case passes its default instance here.
 */
public final class VeltenixHost extends GeneratedMessageLite.Builder<EmptyMessage, VeltenixHost> implements MessageLiteOrBuilder {
    public VeltenixHost(GeneratedMessageLite defaultInstance) {
        super((EmptyMessage) defaultInstance);
    }
}
