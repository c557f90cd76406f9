package app.consent2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConsentEmpty extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ConsentEmpty DEFAULT_INSTANCE;
    private static volatile Parser<ConsentEmpty> PARSER;

    static {
        ConsentEmpty consentEmpty = new ConsentEmpty();
        DEFAULT_INSTANCE = consentEmpty;
        GeneratedMessageLite.registerDefaultInstance(ConsentEmpty.class, consentEmpty);
    }

    public static ConsentEmpty getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConsentEmpty getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConsentEmpty();
            case NEW_BUILDER:
                return new ConsentEmptyBuilder(getInstance());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ConsentEmpty> parser = PARSER;
                if (parser == null) {
                    synchronized (ConsentEmpty.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
