package app.billing3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of Subscription; Subscription's NEW_BUILDER case passes its default instance here.
 */
public final class SubscriptionBuilder extends GeneratedMessageLite.Builder<Subscription, SubscriptionBuilder> implements MessageLiteOrBuilder {
    public SubscriptionBuilder(GeneratedMessageLite defaultInstance) {
        super((Subscription) defaultInstance);
    }
}
