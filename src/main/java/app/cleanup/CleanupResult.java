package app.cleanup;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Reply of RemovePersonalData. No caller reads a field of it: an OK status is the answer, so it is an empty message.
 */
public final class CleanupResult extends GeneratedMessageLite<CleanupResult, CleanupResult.Builder> implements MessageLiteOrBuilder {

    private static final CleanupResult DEFAULT_INSTANCE;
    private static volatile Parser<CleanupResult> PARSER;

    static {
        DEFAULT_INSTANCE = new CleanupResult();
        GeneratedMessageLite.registerDefaultInstance(CleanupResult.class, DEFAULT_INSTANCE);
    }

    private CleanupResult() {
    }

    public static CleanupResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new CleanupResult();
            case NEW_BUILDER: return new Builder();
            case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<CleanupResult> parser = PARSER;
                if (parser == null) {
                    synchronized (CleanupResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED: return null;
            default: throw new UnsupportedOperationException();
        }
    }

    /** Builder of CleanupResult; it has no fields to set. */
    public static final class Builder extends GeneratedMessageLite.Builder<CleanupResult, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
