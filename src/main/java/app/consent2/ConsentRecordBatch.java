package app.consent2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConsentRecordBatch extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int CONSENTS_FIELD_NUMBER = 1;
    private static final ConsentRecordBatch DEFAULT_INSTANCE;
    private static volatile Parser<ConsentRecordBatch> PARSER;
    private Internal.ProtobufList<ConsentRecord> consents_ = GeneratedMessageLite.emptyProtobufList();

    static {
        ConsentRecordBatch consentRecordBatch = new ConsentRecordBatch();
        DEFAULT_INSTANCE = consentRecordBatch;
        GeneratedMessageLite.registerDefaultInstance(ConsentRecordBatch.class, consentRecordBatch);
    }

    public final Internal.ProtobufList getConsents() {
        return this.consents_;
    }

    /** The same list, typed for Kotlin callers. */
    public final java.util.List<ConsentRecord> getConsentsList() {
        return this.consents_;
    }

    public static ConsentRecordBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConsentRecordBatch getInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConsentRecordBatch();
            case NEW_BUILDER:
                return new ConsentRecordBatchBuilder(getDefaultInstance());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"consents_", ConsentRecord.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ConsentRecordBatch> parser = PARSER;
                if (parser == null) {
                    synchronized (ConsentRecordBatch.class) {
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
