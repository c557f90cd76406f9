package app.rpc.stubs;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DetectionResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final DetectionResponse DEFAULT_INSTANCE;
    private static volatile Parser<DetectionResponse> PARSER;
    public static final int RESULT_FIELD_NUMBER = 1;
    private int bitField0_;
    private DetectedImage result_;

    static {
        DetectionResponse detectionResponse = new DetectionResponse();
        DEFAULT_INSTANCE = detectionResponse;
        GeneratedMessageLite.registerDefaultInstance(DetectionResponse.class, detectionResponse);
    }

    public static DetectionResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DetectionResponse newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case NEW_MUTABLE_INSTANCE:
                return new DetectionResponse();
            case NEW_BUILDER:
                return new DetectionResponseBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000", new Object[]{"bitField0_", "result_"});
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DetectionResponse.class) {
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

    public final DetectedImage getResult() {
        DetectedImage detectedImage = this.result_;
        return detectedImage == null ? DetectedImage.newDefaultInstance() : detectedImage;
    }
}
