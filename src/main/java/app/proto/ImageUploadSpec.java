package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Asks for an upload URL for an image. No file names a field of it, so it has none.
 */
public final class ImageUploadSpec extends GeneratedMessageLite<ImageUploadSpec, ImageUploadSpecBuilder> implements MessageLiteOrBuilder {
    private static final ImageUploadSpec DEFAULT_INSTANCE;
    private static volatile Parser<ImageUploadSpec> PARSER;

    static {
        ImageUploadSpec defaultInstance = new ImageUploadSpec();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ImageUploadSpec.class, defaultInstance);
    }

    public static ImageUploadSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ImageUploadSpecBuilder newBuilder() {
        return (ImageUploadSpecBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
        case NEW_MUTABLE_INSTANCE:
            return new ImageUploadSpec();
        case NEW_BUILDER:
            return new ImageUploadSpecBuilder(DEFAULT_INSTANCE);
        case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER:
            Parser<ImageUploadSpec> parser = PARSER;
            if (parser == null) {
                synchronized (ImageUploadSpec.class) {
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
