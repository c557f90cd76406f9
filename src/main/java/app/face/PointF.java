package app.face;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PointF extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser<PointF> PARSER = null;
    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;
    private static final PointF DEFAULT_INSTANCE = new PointF();
    private float x_;
    private float y_;

    static {
        GeneratedMessageLite.registerDefaultInstance(PointF.class, DEFAULT_INSTANCE);
    }

    public static void setX(PointF instance, float value) {
        instance.x_ = value;
    }

    public static void setY(PointF instance, float value) {
        instance.y_ = value;
    }

    public static PointF getBuilderTemplate() {
        return DEFAULT_INSTANCE;
    }

    public static PointF getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PointFBuilder newBuilder() {
        return (PointFBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PointF();
            case NEW_BUILDER:
                return new PointFBuilder(getBuilderTemplate());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0001\u0002\u0001", new Object[]{"x_", "y_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PointF> parser = PARSER;
                if (parser == null) {
                    synchronized (PointF.class) {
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

    public final float getX() {
        return this.x_;
    }

    public final float getY() {
        return this.y_;
    }
}
