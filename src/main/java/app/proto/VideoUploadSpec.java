package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Asks for an upload URL for a video. No file names a field of it, so it has none.
 */
public final class VideoUploadSpec extends GeneratedMessageLite<VideoUploadSpec, VideoUploadSpecBuilder> implements MessageLiteOrBuilder {
    private static final VideoUploadSpec DEFAULT_INSTANCE;
    private static volatile Parser<VideoUploadSpec> PARSER;

    static {
        VideoUploadSpec defaultInstance = new VideoUploadSpec();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(VideoUploadSpec.class, defaultInstance);
    }

    public static VideoUploadSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VideoUploadSpecBuilder newBuilder() {
        return (VideoUploadSpecBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
        case NEW_MUTABLE_INSTANCE:
            return new VideoUploadSpec();
        case NEW_BUILDER:
            return new VideoUploadSpecBuilder(DEFAULT_INSTANCE);
        case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER:
            Parser<VideoUploadSpec> parser = PARSER;
            if (parser == null) {
                synchronized (VideoUploadSpec.class) {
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
