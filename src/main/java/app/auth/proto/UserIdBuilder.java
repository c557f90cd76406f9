package app.auth.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of UserId; UserId's NEW_BUILDER case passes its default instance here.
 */
public final class UserIdBuilder extends GeneratedMessageLite.Builder<UserId, UserIdBuilder> implements MessageLiteOrBuilder {
    public UserIdBuilder(GeneratedMessageLite defaultInstance) {
        super((UserId) defaultInstance);
    }
}
