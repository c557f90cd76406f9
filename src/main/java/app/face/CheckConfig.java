package app.face;

import com.google.protobuf.Duration;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CheckConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int CHECK_INTERVAL_FIELD_NUMBER = 1;
    private static volatile Parser<CheckConfig> PARSER = null;
    private static final CheckConfig DEFAULT_INSTANCE = new CheckConfig();
    private int bitField0_;
    private Duration checkInterval_;

    static {
        GeneratedMessageLite.registerDefaultInstance(CheckConfig.class, DEFAULT_INSTANCE);
    }

    public static CheckConfig getBuilderTemplate() {
        return DEFAULT_INSTANCE;
    }

    public static CheckConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CheckConfig();
            case NEW_BUILDER:
                return new CheckConfigBuilder(getBuilderTemplate());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000", new Object[]{"bitField0_", "checkInterval_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CheckConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (CheckConfig.class) {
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

    public final Duration getCheckInterval() {
        Duration duration = this.checkInterval_;
        return duration == null ? Duration.getDefaultInstance() : duration;
    }
}
