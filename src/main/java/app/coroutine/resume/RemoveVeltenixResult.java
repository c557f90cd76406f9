package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Reply of VeltenixService.RemoveVeltenixByID; it has no fields. Built by EmptyResponseBuilder.
 */
public final class RemoveVeltenixResult extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final RemoveVeltenixResult DEFAULT_INSTANCE = new RemoveVeltenixResult();
    private static volatile Parser<RemoveVeltenixResult> PARSER;

    // Default instance handed to new builders.
    public static RemoveVeltenixResult builderDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RemoveVeltenixResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RemoveVeltenixResult();
            case NEW_BUILDER:
                return new EmptyResponseBuilder(builderDefaultInstance());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RemoveVeltenixResult> parser = PARSER;
                if (parser == null) {
                    synchronized (RemoveVeltenixResult.class) {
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

    static {
        GeneratedMessageLite.registerDefaultInstance(RemoveVeltenixResult.class, DEFAULT_INSTANCE);
    }
}
