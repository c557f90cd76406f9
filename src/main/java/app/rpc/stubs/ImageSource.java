package app.rpc.stubs;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ImageSource extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int IMAGE_URL_FIELD_NUMBER = 1;
    private static final ImageSource DEFAULT_INSTANCE;
    private static volatile Parser<ImageSource> PARSER;
    private String imageUrl_ = "";

    static {
        ImageSource imageSource = new ImageSource();
        DEFAULT_INSTANCE = imageSource;
        GeneratedMessageLite.registerDefaultInstance(ImageSource.class, imageSource);
    }

    public static void setImageUrl(ImageSource imageSource, String str) {
        imageSource.getClass();
        str.getClass();
        imageSource.imageUrl_ = str;
    }

    public static ImageSource getEmpty() {
        return DEFAULT_INSTANCE;
    }

    public static ImageSource getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static ImageSourceBuilder newBuilder() {
        return (ImageSourceBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_MUTABLE_INSTANCE:
                return new ImageSource();
            case NEW_BUILDER:
                return new ImageSourceBuilder(getEmpty());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"imageUrl_"});
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ImageSource.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
