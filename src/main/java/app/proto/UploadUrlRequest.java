package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Request of UploadService.GetUploadURL: oneof spec, image_spec = 1 or video_spec = 2.
 */
public final class UploadUrlRequest extends GeneratedMessageLite<UploadUrlRequest, UploadUrlRequestBuilder> implements MessageLiteOrBuilder {
    public static final int IMAGE_SPEC_FIELD_NUMBER = 1;
    public static final int VIDEO_SPEC_FIELD_NUMBER = 2;
    private int specCase_ = 0;
    private Object spec_;
    private static final UploadUrlRequest DEFAULT_INSTANCE;
    private static volatile Parser<UploadUrlRequest> PARSER;

    static {
        UploadUrlRequest defaultInstance = new UploadUrlRequest();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(UploadUrlRequest.class, defaultInstance);
    }

    public static UploadUrlRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UploadUrlRequestBuilder newBuilder() {
        return (UploadUrlRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Sets spec case 1 and replaces any spec set earlier; a null spec throws NullPointerException.
     */
    static void setImageSpec(UploadUrlRequest message, ImageUploadSpec value) {
        value.getClass();
        message.spec_ = value;
        message.specCase_ = IMAGE_SPEC_FIELD_NUMBER;
    }

    static void setVideoSpec(UploadUrlRequest message, VideoUploadSpec value) {
        value.getClass();
        message.spec_ = value;
        message.specCase_ = VIDEO_SPEC_FIELD_NUMBER;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
        case NEW_MUTABLE_INSTANCE:
            return new UploadUrlRequest();
        case NEW_BUILDER:
            return new UploadUrlRequestBuilder(DEFAULT_INSTANCE);
        case BUILD_MESSAGE_INFO:
            Object[] objects = {"spec_", "specCase_", ImageUploadSpec.class, VideoUploadSpec.class};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000", objects);
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER:
            Parser<UploadUrlRequest> parser = PARSER;
            if (parser == null) {
                synchronized (UploadUrlRequest.class) {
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
