package app.consent2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConsentState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ConsentState DEFAULT_INSTANCE;
    private static volatile Parser<ConsentState> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int VERSION_FIELD_NUMBER = 2;
    private int type_;
    private int version_;

    static {
        ConsentState consentState = new ConsentState();
        DEFAULT_INSTANCE = consentState;
        GeneratedMessageLite.registerDefaultInstance(ConsentState.class, consentState);
    }

    public static void setType(ConsentState consentState, ConsentType consentType) {
        consentState.getClass();
        consentState.type_ = consentType.getNumber();
    }

    public static void setVersion(ConsentState consentState, int i) {
        consentState.version_ = i;
    }

    public static ConsentState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConsentStateBuilder newBuilder() {
        return (ConsentStateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConsentState();
            case NEW_BUILDER:
                return new ConsentStateBuilder(getDefaultInstance());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0004", new Object[]{"type_", "version_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ConsentState> parser = PARSER;
                if (parser == null) {
                    synchronized (ConsentState.class) {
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
