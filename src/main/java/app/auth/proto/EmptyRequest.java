package app.auth.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EmptyRequest extends GeneratedMessageLite<EmptyRequest, EmptyRequestBuilder> implements MessageLiteOrBuilder {
    private static final EmptyRequest DEFAULT_INSTANCE;
    private static volatile Parser<EmptyRequest> PARSER;

    static {
        EmptyRequest defaultInstance = new EmptyRequest();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(EmptyRequest.class, defaultInstance);
    }

    public static EmptyRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EmptyRequest getSharedInstance() {
        EmptyRequest defaultInstance = DEFAULT_INSTANCE;
        return defaultInstance;
    }

    public static EmptyRequestBuilder newBuilder() {
        return (EmptyRequestBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
        case NEW_MUTABLE_INSTANCE:
            return new EmptyRequest();
        case NEW_BUILDER:
            return new EmptyRequestBuilder(DEFAULT_INSTANCE);
        case BUILD_MESSAGE_INFO:
            String info = "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, null);
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
                synchronized(EmptyRequest.class) {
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
