package app.coroutine.resume;

import app.face.Size2;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ResultImage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ResultImage DEFAULT_INSTANCE = new ResultImage();
    private static volatile Parser<ResultImage> PARSER = null;
    public static final int PREVIEW_RESOLUTION_FIELD_NUMBER = 4;
    public static final int PREVIEW_URL_FIELD_NUMBER = 3;
    public static final int RESOLUTION_FIELD_NUMBER = 2;
    public static final int RESULT_URL_FIELD_NUMBER = 1;
    private int bitField0_;
    private Size2 previewResolution_;
    private String previewUrl_ = "";
    private Size2 resolution_;
    private String resultUrl_ = "";

    // Default instance handed to new builders.
    public static ResultImage builderDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ResultImage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getResultUrl() {
        return this.resultUrl_;
    }

    public final Size2 getResolution() {
        Size2 size2 = this.resolution_;
        return size2 == null ? Size2.getDefaultInstance() : size2;
    }

    public final String getPreviewUrl() {
        return this.previewUrl_;
    }

    public final Size2 getPreviewResolution() {
        Size2 size2 = this.previewResolution_;
        return size2 == null ? Size2.getDefaultInstance() : size2;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ResultImage();
            case NEW_BUILDER:
                return new ResultImageBuilder(builderDefaultInstance());
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "resultUrl_", "resolution_", "previewUrl_", "previewResolution_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000\u0003\u0208\u0004\u1009\u0001", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ResultImage> parser = PARSER;
                if (parser == null) {
                    synchronized (ResultImage.class) {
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
        GeneratedMessageLite.registerDefaultInstance(ResultImage.class, DEFAULT_INSTANCE);
    }
}
