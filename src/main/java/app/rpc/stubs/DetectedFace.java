package app.rpc.stubs;

import app.face.BoundingBox;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DetectedFace extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int BOUNDING_BOX_FIELD_NUMBER = 3;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int IMAGE_URL_FIELD_NUMBER = 2;
    private static final DetectedFace DEFAULT_INSTANCE;
    private static volatile Parser<DetectedFace> PARSER;

    private int bitField0_;
    private BoundingBox boundingBox_;
    private String id_ = "";
    private String imageUrl_ = "";

    static {
        DetectedFace detectedFace = new DetectedFace();
        DEFAULT_INSTANCE = detectedFace;
        GeneratedMessageLite.registerDefaultInstance(DetectedFace.class, detectedFace);
    }

    public static DetectedFace defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final BoundingBox getBoundingBox() {
        BoundingBox boundingBox = this.boundingBox_;
        return boundingBox == null ? BoundingBox.getDefaultInstance() : boundingBox;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_MUTABLE_INSTANCE:
                return new DetectedFace();
            case NEW_BUILDER:
                return new DetectedFaceBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u1009\u0000", new Object[]{"bitField0_", "id_", "imageUrl_", "boundingBox_"});
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DetectedFace.class) {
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

    public final String getId() {
        return this.id_;
    }

    public final String getImageUrl() {
        return this.imageUrl_;
    }
}
