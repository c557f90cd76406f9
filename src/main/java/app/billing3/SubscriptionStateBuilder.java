package app.billing3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of SubscriptionState; SubscriptionState's NEW_BUILDER case passes its default instance here.
 */
public final class SubscriptionStateBuilder extends GeneratedMessageLite.Builder<SubscriptionState, SubscriptionStateBuilder> implements MessageLiteOrBuilder {
    public SubscriptionStateBuilder(GeneratedMessageLite defaultInstance) {
        super((SubscriptionState) defaultInstance);
    }
}
