/*
 * Builder for UserProfile, created by the message's NEW_BUILDER branch around the shared default
 * instance.
 */
package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class UserProfileBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public UserProfileBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
