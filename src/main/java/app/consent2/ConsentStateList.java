package app.consent2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.ArrayList;

public final class ConsentStateList extends GeneratedMessageLite<ConsentStateList, ConsentStateListBuilder> implements MessageLiteOrBuilder {
    public static final int CONSENTS_FIELD_NUMBER = 1;
    private static final ConsentStateList DEFAULT_INSTANCE;
    private static volatile Parser<ConsentStateList> PARSER;
    private Internal.ProtobufList<ConsentState> consents_ = GeneratedMessageLite.emptyProtobufList();

    static {
        ConsentStateList consentStateList = new ConsentStateList();
        DEFAULT_INSTANCE = consentStateList;
        GeneratedMessageLite.registerDefaultInstance(ConsentStateList.class, consentStateList);
    }

    public static void addAllConsents(ConsentStateList consentStateList, Iterable arrayList) {
        Internal.ProtobufList<ConsentState> protobufList = consentStateList.consents_;
        if (!protobufList.isModifiable()) {
            consentStateList.consents_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
        AbstractMessageLite.addAll(arrayList, consentStateList.consents_);
    }

    public static ConsentStateList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConsentStateList getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConsentStateListBuilder newBuilder() {
        return (ConsentStateListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConsentStateList();
            case NEW_BUILDER:
                return new ConsentStateListBuilder(getDefaultInstance());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"consents_", ConsentState.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ConsentStateList> parser = PARSER;
                if (parser == null) {
                    synchronized (ConsentStateList.class) {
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
