package app.billing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Reply of the billing service's ProcessPurchase. No caller reads a field of it: an OK status means the purchase was registered (the subscription then shows in GetSubscriptionStatus), so it is an empty message.
 */
public final class PurchaseResult extends GeneratedMessageLite<PurchaseResult, PurchaseResult.Builder> implements MessageLiteOrBuilder {

    private static final PurchaseResult DEFAULT_INSTANCE;
    private static volatile Parser<PurchaseResult> PARSER;

    static {
        DEFAULT_INSTANCE = new PurchaseResult();
        GeneratedMessageLite.registerDefaultInstance(PurchaseResult.class, DEFAULT_INSTANCE);
    }

    private PurchaseResult() {
    }

    public static PurchaseResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new PurchaseResult();
            case NEW_BUILDER: return new Builder();
            case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PurchaseResult> parser = PARSER;
                if (parser == null) {
                    synchronized (PurchaseResult.class) {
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

    /** Builder of PurchaseResult; it has no fields to set. */
    public static final class Builder extends GeneratedMessageLite.Builder<PurchaseResult, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
