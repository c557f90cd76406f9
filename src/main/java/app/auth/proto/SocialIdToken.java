package app.auth.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SocialIdToken extends GeneratedMessageLite<SocialIdToken, SocialIdTokenBuilder> implements MessageLiteOrBuilder {
    private static final SocialIdToken DEFAULT_INSTANCE;
    public static final int ID_TOKEN_FIELD_NUMBER = 1;
    private static volatile Parser<SocialIdToken> PARSER;
    public static final int SOCIAL_ID_FIELD_NUMBER = 2;
    private String idToken_ = "";
    private String socialId_ = "";

    static {
        SocialIdToken defaultInstance = new SocialIdToken();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(SocialIdToken.class, defaultInstance);
    }

    public static SocialIdToken getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
        case NEW_MUTABLE_INSTANCE:
            return new SocialIdToken();
        case NEW_BUILDER:
            return new SocialIdTokenBuilder(DEFAULT_INSTANCE);
        case BUILD_MESSAGE_INFO:
            String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ";
            Object[] objects = new Object[2];
            objects[0] = "idToken_";
            objects[1] = "socialId_";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
                synchronized(SocialIdToken.class) {
                    Parser lockedParser = PARSER;
                    if (lockedParser == null) {
                        DefaultInstanceBasedParser newParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = newParser;
                        lockedParser = newParser;
                    }

                    return lockedParser;
                }
            }

            return parser;
        case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
        case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        default:
            throw new UnsupportedOperationException();
        }
    }
}
