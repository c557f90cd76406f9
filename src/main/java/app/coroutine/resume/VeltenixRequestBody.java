package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class VeltenixRequestBody extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final VeltenixRequestBody DEFAULT_INSTANCE = new VeltenixRequestBody();
    private static volatile Parser<VeltenixRequestBody> PARSER = null;
    public static final int VELTENIX_INPUTS_FIELD_NUMBER = 1;
    private int bitField0_;
    private VeltenixInputs veltenixInputs_;

    public static void setVeltenixInputs(VeltenixRequestBody message, VeltenixInputs value) {
        value.getClass();
        message.veltenixInputs_ = value;
        message.bitField0_ |= 1;
    }

    // Default instance handed to new builders.
    public static VeltenixRequestBody builderDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VeltenixRequestBody getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VeltenixRequestBodyBuilder newBuilder() {
        return (VeltenixRequestBodyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VeltenixRequestBody();
            case NEW_BUILDER:
                return new VeltenixRequestBodyBuilder(builderDefaultInstance());
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "veltenixInputs_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<VeltenixRequestBody> parser = PARSER;
                if (parser == null) {
                    synchronized (VeltenixRequestBody.class) {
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
        GeneratedMessageLite.registerDefaultInstance(VeltenixRequestBody.class, DEFAULT_INSTANCE);
    }
}
