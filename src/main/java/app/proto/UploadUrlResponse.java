package app.proto;

import com.google.protobuf.Internal;
import java.util.List;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Reply of UploadService.GetUploadURL: url = 1, the URL to PUT the file to; headers = 2, the
 * headers to send with it.
 */
public final class UploadUrlResponse extends GeneratedMessageLite<UploadUrlResponse, UploadUrlResponseBuilder> implements MessageLiteOrBuilder {
    public static final int URL_FIELD_NUMBER = 1;
    public static final int HEADERS_FIELD_NUMBER = 2;
    private String url_ = "";
    private Internal.ProtobufList<UploadHeader> headers_ = emptyProtobufList();
    private static final UploadUrlResponse DEFAULT_INSTANCE;
    private static volatile Parser<UploadUrlResponse> PARSER;

    static {
        UploadUrlResponse defaultInstance = new UploadUrlResponse();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(UploadUrlResponse.class, defaultInstance);
    }

    public static UploadUrlResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UploadUrlResponseBuilder newBuilder() {
        return (UploadUrlResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final String getUrl() {
        return this.url_;
    }

    public final List<UploadHeader> getHeadersList() {
        return this.headers_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
        case NEW_MUTABLE_INSTANCE:
            return new UploadUrlResponse();
        case NEW_BUILDER:
            return new UploadUrlResponseBuilder(DEFAULT_INSTANCE);
        case BUILD_MESSAGE_INFO:
            Object[] objects = {"url_", "headers_", UploadHeader.class};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b", objects);
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER:
            Parser<UploadUrlResponse> parser = PARSER;
            if (parser == null) {
                synchronized (UploadUrlResponse.class) {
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
