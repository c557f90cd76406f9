package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PlaceholderMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final PlaceholderMessage DEFAULT_INSTANCE;
    private static volatile Parser<PlaceholderMessage> PARSER;

    static {
        PlaceholderMessage placeholderMessage = new PlaceholderMessage();
        DEFAULT_INSTANCE = placeholderMessage;
        GeneratedMessageLite.registerDefaultInstance(PlaceholderMessage.class, placeholderMessage);
    }

    public static PlaceholderMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PlaceholderMessage getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PlaceholderMessage();
            case NEW_BUILDER:
                return new PlaceholderMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PlaceholderMessage.class) {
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
