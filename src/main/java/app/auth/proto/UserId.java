package app.auth.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UserId extends GeneratedMessageLite<UserId, UserIdBuilder> implements MessageLiteOrBuilder {
    private static final UserId DEFAULT_INSTANCE;
    private static volatile Parser<UserId> PARSER;
    public static final int USER_ID_FIELD_NUMBER = 1;
    private String userId_ = "";

    static {
        UserId defaultInstance = new UserId();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(UserId.class, defaultInstance);
    }

    public static UserId getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserId getSharedInstance() {
        UserId defaultInstance = DEFAULT_INSTANCE;
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
        case NEW_MUTABLE_INSTANCE:
            return new UserId();
        case NEW_BUILDER:
            return new UserIdBuilder(DEFAULT_INSTANCE);
        case BUILD_MESSAGE_INFO:
            String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ";
            Object[] objects = new Object[1];
            objects[0] = "userId_";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
                synchronized(UserId.class) {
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

    public final String getUserId() {
        return this.userId_;
    }
}
