package app.auth.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder of SocialIdToken; SocialIdToken's NEW_BUILDER case passes its default instance here.
 */
public final class SocialIdTokenBuilder extends GeneratedMessageLite.Builder<SocialIdToken, SocialIdTokenBuilder> implements MessageLiteOrBuilder {
    public SocialIdTokenBuilder(GeneratedMessageLite defaultInstance) {
        super((SocialIdToken) defaultInstance);
    }
}
