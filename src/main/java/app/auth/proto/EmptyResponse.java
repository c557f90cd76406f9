package app.auth.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EmptyResponse extends GeneratedMessageLite<EmptyResponse, EmptyResponseBuilder> implements MessageLiteOrBuilder {
    private static final EmptyResponse DEFAULT_INSTANCE;
    private static volatile Parser<EmptyResponse> PARSER;

    static {
        EmptyResponse defaultInstance = new EmptyResponse();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(EmptyResponse.class, defaultInstance);
    }

    public static EmptyResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EmptyResponse getSharedInstance() {
        EmptyResponse defaultInstance = DEFAULT_INSTANCE;
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
        case NEW_MUTABLE_INSTANCE:
            return new EmptyResponse();
        case NEW_BUILDER:
            return new EmptyResponseBuilder(DEFAULT_INSTANCE);
        case BUILD_MESSAGE_INFO:
            String info = "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, null);
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
                synchronized(EmptyResponse.class) {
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
