package app.status.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PlatformInfo extends GeneratedMessageLite<PlatformInfo, PlatformInfoBuilder> implements MessageLiteOrBuilder {
    public static final int OS_FIELD_NUMBER = 1;
    private static final PlatformInfo DEFAULT_INSTANCE = new PlatformInfo();
    private static volatile Parser<PlatformInfo> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 2;
    private int os_;
    private String version_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PlatformInfo.class, DEFAULT_INSTANCE);
    }

    public static void setOsAndroid(PlatformInfo platformInfo) {
        OsType osType = OsType.OS_TYPE_ANDROID;
        platformInfo.getClass();
        platformInfo.os_ = osType.getNumber();
    }

    public static void setVersion(PlatformInfo platformInfo, String version) {
        platformInfo.getClass();
        platformInfo.version_ = version;
    }

    public static PlatformInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PlatformInfo newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PlatformInfoBuilder newPlatformBuilder() {
        return (PlatformInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Parser<PlatformInfo> parser;
        switch (methodToInvoke) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new PlatformInfo();
            case NEW_BUILDER:
                return new PlatformInfoBuilder(getDefaultInstance());
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case BUILD_MESSAGE_INFO:
                Object[] fields = {"os_", "version_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\f\u0002\u0208", fields);
            case GET_PARSER:
                Parser<PlatformInfo> cached = PARSER;
                if (cached != null) {
                    return cached;
                }
                synchronized (PlatformInfo.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
