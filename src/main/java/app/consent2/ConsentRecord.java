package app.consent2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

/**
 * 用户同意记录
 */
public final class ConsentRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ConsentRecord DEFAULT_INSTANCE;
    public static final int DOCUMENT_URL_FIELD_NUMBER = 2;
    public static final int GIVEN_AT_FIELD_NUMBER = 4;
    private static volatile Parser<ConsentRecord> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int bitField0_;
    private Timestamp givenAt_;
    private String documentUrl_ = "";
    private int type_;
    private int version_;

    static {
        ConsentRecord consentRecord = new ConsentRecord();
        DEFAULT_INSTANCE = consentRecord;
        GeneratedMessageLite.registerDefaultInstance(ConsentRecord.class, consentRecord);
    }

    public final String getDocumentUrl() {
        return this.documentUrl_;
    }

    public static ConsentRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConsentRecord();
            case NEW_BUILDER:
                return new ConsentRecordBuilder(getDefaultInstance());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u0004\u0004\u1009\u0000", new Object[]{"bitField0_", "type_", "documentUrl_", "version_", "givenAt_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ConsentRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (ConsentRecord.class) {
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

    public final Timestamp getGivenAt() {
        Timestamp timestamp = this.givenAt_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    public final ConsentType getType() {
        ConsentType type = null;
        switch (this.type_) {
            case 0:
                type = ConsentType.CONSENT_TYPE_UNSPECIFIED;
                break;
            case 1:
                type = ConsentType.CONSENT_TYPE_TERMS_AND_CONDITIONS;
                break;
            case 2:
                type = ConsentType.CONSENT_TYPE_PRIVACY_POLICY;
                break;
            case 3:
                type = ConsentType.CONSENT_TYPE_PRIVACY_POLICY_EMBEDDINGS;
                break;
            case 4:
                type = ConsentType.CONSENT_TYPE_HEALTH_DATA;
                break;
        }
        return type == null ? ConsentType.UNRECOGNIZED : type;
    }

    public final int getVersion() {
        return this.version_;
    }
}
