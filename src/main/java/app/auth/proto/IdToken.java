package app.auth.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class IdToken extends GeneratedMessageLite<IdToken, IdTokenBuilder> implements MessageLiteOrBuilder {
    private static final IdToken DEFAULT_INSTANCE;
    public static final int ID_TOKEN_FIELD_NUMBER = 1;
    private static volatile Parser<IdToken> PARSER;
    private String idToken_ = "";

    static {
        IdToken defaultInstance = new IdToken();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(IdToken.class, defaultInstance);
    }

    public static void setIdToken(IdToken message, String idToken) {
        message.getClass();
        idToken.getClass();
        message.idToken_ = idToken;
    }

    public static IdToken getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IdTokenBuilder newBuilder() {
        return (IdTokenBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
        case NEW_MUTABLE_INSTANCE:
            return new IdToken();
        case NEW_BUILDER:
            return new IdTokenBuilder(DEFAULT_INSTANCE);
        case BUILD_MESSAGE_INFO:
            String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ";
            Object[] objects = new Object[1];
            objects[0] = "idToken_";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
                synchronized(IdToken.class) {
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
