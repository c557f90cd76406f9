package app.status.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StatusInfo extends GeneratedMessageLite<StatusInfo, StatusInfoBuilder> implements MessageLiteOrBuilder {
    public static final int GEO_STATUS_FIELD_NUMBER = 2;
    private static final StatusInfo DEFAULT_INSTANCE = new StatusInfo();
    private static volatile Parser<StatusInfo> PARSER = null;
    public static final int VERSION_STATUS_FIELD_NUMBER = 1;
    private int geoStatus_;
    private int versionStatus_;

    static {
        GeneratedMessageLite.registerDefaultInstance(StatusInfo.class, DEFAULT_INSTANCE);
    }

    public static StatusInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StatusInfo newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Parser<StatusInfo> parser;
        switch (methodToInvoke) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new StatusInfo();
            case NEW_BUILDER:
                return new StatusInfoBuilder(getDefaultInstance());
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case BUILD_MESSAGE_INFO:
                Object[] fields = {"versionStatus_", "geoStatus_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\f\u0002\f", fields);
            case GET_PARSER:
                Parser<StatusInfo> cached = PARSER;
                if (cached != null) {
                    return cached;
                }
                synchronized (StatusInfo.class) {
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

    public final GeoStatus getGeoStatus() {
        GeoStatus geoStatus;
        int value = this.geoStatus_;
        if (value == 0) {
            geoStatus = GeoStatus.GEO_STATUS_UNSPECIFIED;
        } else if (value != 1) {
            geoStatus = value != 2 ? null : GeoStatus.GEO_STATUS_ILLINOIS;
        } else {
            geoStatus = GeoStatus.GEO_STATUS_OK;
        }
        return geoStatus == null ? GeoStatus.UNRECOGNIZED : geoStatus;
    }

    public final VersionStatus getVersionStatus() {
        VersionStatus versionStatus;
        int value = this.versionStatus_;
        if (value == 0) {
            versionStatus = VersionStatus.VERSION_STATUS_UNSPECIFIED;
        } else if (value == 1) {
            versionStatus = VersionStatus.VERSION_STATUS_OK;
        } else if (value == 2) {
            versionStatus = VersionStatus.VERSION_STATUS_SOFT;
        } else {
            versionStatus = value != 3 ? null : VersionStatus.VERSION_STATUS_HARD;
        }
        return versionStatus == null ? VersionStatus.UNRECOGNIZED : versionStatus;
    }
}
