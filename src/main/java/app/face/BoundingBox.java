package app.face;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BoundingBox extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int BOTTOM_RIGHT_FIELD_NUMBER = 2;
    private static volatile Parser<BoundingBox> PARSER = null;
    public static final int TOP_LEFT_FIELD_NUMBER = 1;
    private static final BoundingBox DEFAULT_INSTANCE = new BoundingBox();
    private int bitField0_;
    private PointF bottomRight_;
    private PointF topLeft_;

    static {
        GeneratedMessageLite.registerDefaultInstance(BoundingBox.class, DEFAULT_INSTANCE);
    }

    public static void setBottomRight(BoundingBox instance, PointF value) {
        instance.getClass();
        value.getClass();
        instance.bottomRight_ = value;
        instance.bitField0_ |= 2;
    }

    public static void setTopLeft(BoundingBox instance, PointF value) {
        instance.getClass();
        value.getClass();
        instance.topLeft_ = value;
        instance.bitField0_ |= 1;
    }

    public static BoundingBox getBuilderTemplate() {
        return DEFAULT_INSTANCE;
    }

    public static BoundingBox getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BoundingBoxBuilder newBuilder() {
        return (BoundingBoxBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BoundingBox();
            case NEW_BUILDER:
                return new BoundingBoxBuilder(getBuilderTemplate());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001", new Object[]{"bitField0_", "topLeft_", "bottomRight_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BoundingBox> parser = PARSER;
                if (parser == null) {
                    synchronized (BoundingBox.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public final PointF getBottomRight() {
        PointF pointF = this.bottomRight_;
        return pointF == null ? PointF.getDefaultInstance() : pointF;
    }

    public final PointF getTopLeft() {
        PointF pointF = this.topLeft_;
        return pointF == null ? PointF.getDefaultInstance() : pointF;
    }
}
