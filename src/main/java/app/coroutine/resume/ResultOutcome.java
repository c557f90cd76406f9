package app.coroutine.resume;

import app.face.CheckConfig;
import app.face.ErrorInfo;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ResultOutcome extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ResultOutcome DEFAULT_INSTANCE = new ResultOutcome();
    public static final int FAIL_FIELD_NUMBER = 2;
    private static volatile Parser<ResultOutcome> PARSER = null;
    public static final int PROCESSING_FIELD_NUMBER = 3;
    public static final int SUCCESS_FIELD_NUMBER = 1;
    // Which oneof field is set: 1 success, 2 fail, 3 processing, 0 none.
    private int resultCase_ = 0;
    private Object result_;

    public final boolean hasSuccess() {
        return this.resultCase_ == 1;
    }

    public final ResultImage getSuccess() {
        if (this.resultCase_ == 1) {
            return (ResultImage) this.result_;
        }
        return ResultImage.getDefaultInstance();
    }

    public final boolean hasFail() {
        return this.resultCase_ == 2;
    }

    public final ErrorInfo getFail() {
        if (this.resultCase_ == 2) {
            return (ErrorInfo) this.result_;
        }
        return ErrorInfo.getDefaultInstance();
    }

    public final boolean hasProcessing() {
        return this.resultCase_ == 3;
    }

    public final CheckConfig getProcessing() {
        if (this.resultCase_ == 3) {
            return (CheckConfig) this.result_;
        }
        return CheckConfig.getDefaultInstance();
    }

    public static ResultOutcome getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ResultOutcome();
            case NEW_BUILDER:
                return new ResultOutcomeBuilder(getDefaultInstance());
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"result_", "resultCase_", ResultImage.class, ErrorInfo.class, CheckConfig.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ResultOutcome> parser = PARSER;
                if (parser == null) {
                    synchronized (ResultOutcome.class) {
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

    static {
        GeneratedMessageLite.registerDefaultInstance(ResultOutcome.class, DEFAULT_INSTANCE);
    }
}
