package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ResultList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ResultList DEFAULT_INSTANCE;
    private static volatile Parser<ResultList> PARSER;
    public static final int RESULTS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<VeltenixResponse> results_ = GeneratedMessageLite.emptyProtobufList();

    static {
        ResultList resultList = new ResultList();
        DEFAULT_INSTANCE = resultList;
        GeneratedMessageLite.registerDefaultInstance(ResultList.class, resultList);
    }

    public static ResultList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ResultList getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ResultList();
            case NEW_BUILDER:
                return new ResultListBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"results_", VeltenixResponse.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ResultList.class) {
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

    public final Internal.ProtobufList<VeltenixResponse> getResultsList() {
        return this.results_;
    }
}
