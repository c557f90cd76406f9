package app.proto;

import com.google.protobuf.Internal;
import java.util.List;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * One header of an UploadUrlResponse: key = 1 and its values = 2.
 */
public final class UploadHeader extends GeneratedMessageLite<UploadHeader, UploadHeaderBuilder> implements MessageLiteOrBuilder {
    public static final int KEY_FIELD_NUMBER = 1;
    public static final int VALUES_FIELD_NUMBER = 2;
    private String key_ = "";
    private Internal.ProtobufList<String> values_ = emptyProtobufList();
    private static final UploadHeader DEFAULT_INSTANCE;
    private static volatile Parser<UploadHeader> PARSER;

    static {
        UploadHeader defaultInstance = new UploadHeader();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(UploadHeader.class, defaultInstance);
    }

    public static UploadHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UploadHeaderBuilder newBuilder() {
        return (UploadHeaderBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final String getKey() {
        return this.key_;
    }

    public final List<String> getValuesList() {
        return this.values_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
        case NEW_MUTABLE_INSTANCE:
            return new UploadHeader();
        case NEW_BUILDER:
            return new UploadHeaderBuilder(DEFAULT_INSTANCE);
        case BUILD_MESSAGE_INFO:
            Object[] objects = {"key_", "values_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u021a", objects);
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER:
            Parser<UploadHeader> parser = PARSER;
            if (parser == null) {
                synchronized (UploadHeader.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
