package app.face;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ErrorInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int DESCRIPTION_FIELD_NUMBER = 1;
    public static final int ERROR_FIELD_NUMBER = 2;
    private static volatile Parser<ErrorInfo> PARSER = null;
    private static final ErrorInfo DEFAULT_INSTANCE = new ErrorInfo();
    private int error_;
    private String description_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ErrorInfo.class, DEFAULT_INSTANCE);
    }

    public static ErrorInfo getBuilderTemplate() {
        return DEFAULT_INSTANCE;
    }

    public static ErrorInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ErrorInfo();
            case NEW_BUILDER:
                return new ErrorInfoBuilder(getBuilderTemplate());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\f", new Object[]{"description_", "error_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ErrorInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ErrorInfo.class) {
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

    public final String getDescription() {
        return this.description_;
    }

    public final ErrorCode getError() {
        int error = this.error_;
        ErrorCode errorCodeForNumber;
        if (error == 0) {
            errorCodeForNumber = ErrorCode.ERROR_UNSPECIFIED;
        } else if (error == 1) {
            errorCodeForNumber = ErrorCode.ERROR_INVALID_DATA;
        } else if (error == 2) {
            errorCodeForNumber = ErrorCode.ERROR_FACE_COUNT;
        } else if (error == 3) {
            errorCodeForNumber = ErrorCode.ERROR_UNKNOWN;
        } else {
            errorCodeForNumber = null;
        }
        return errorCodeForNumber == null ? ErrorCode.UNRECOGNIZED : errorCodeForNumber;
    }
}
