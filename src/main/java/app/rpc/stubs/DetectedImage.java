package app.rpc.stubs;

import app.face.Size2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DetectedImage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int FACES_FIELD_NUMBER = 3;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int IMAGE_URL_FIELD_NUMBER = 2;
    public static final int RESOLUTION_FIELD_NUMBER = 4;
    private static final DetectedImage DEFAULT_INSTANCE;
    private static volatile Parser<DetectedImage> PARSER;

    private int bitField0_;
    private Internal.ProtobufList<DetectedFace> faces_ = GeneratedMessageLite.emptyProtobufList();
    private String id_ = "";
    private String imageUrl_ = "";
    private Size2 resolution_;

    static {
        DetectedImage detectedImage = new DetectedImage();
        DEFAULT_INSTANCE = detectedImage;
        GeneratedMessageLite.registerDefaultInstance(DetectedImage.class, detectedImage);
    }

    public static DetectedImage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DetectedImage newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_MUTABLE_INSTANCE:
                return new DetectedImage();
            case NEW_BUILDER:
                return new DetectedImageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u001b\u0004\u1009\u0000", new Object[]{"bitField0_", "id_", "imageUrl_", "faces_", DetectedFace.class, "resolution_"});
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DetectedImage.class) {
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

    public final Internal.ProtobufList getFaces() {
        return this.faces_;
    }

    public final String getId() {
        return this.id_;
    }

    public final Size2 getResolution() {
        Size2 size2 = this.resolution_;
        return size2 == null ? Size2.getDefaultInstance() : size2;
    }
}
