package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProfileIdMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProfileIdMessage DEFAULT_INSTANCE;
    private static volatile Parser<ProfileIdMessage> PARSER = null;
    public static final int PROFILE_ID_FIELD_NUMBER = 1;
    private String profileId_ = "";

    static {
        ProfileIdMessage profileIdMessage = new ProfileIdMessage();
        DEFAULT_INSTANCE = profileIdMessage;
        GeneratedMessageLite.registerDefaultInstance(ProfileIdMessage.class, profileIdMessage);
    }

    public static ProfileIdMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProfileIdMessage getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProfileIdMessageBuilder newBuilder() {
        return (ProfileIdMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setProfileId(ProfileIdMessage profileIdMessage, String profileId) {
        profileIdMessage.getClass();
        profileId.getClass();
        profileIdMessage.profileId_ = profileId;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ProfileIdMessage();
            case NEW_BUILDER:
                return new ProfileIdMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"profileId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileIdMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
