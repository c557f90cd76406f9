package app.coroutine;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

public final class LocationInfo extends GeneratedMessageLite<LocationInfo, LocationInfoBuilder> implements MessageLiteOrBuilder {

    public static final int COUNTRY_CODE_FIELD_NUMBER = 1;
    public static final int CURRENT_TIME_FIELD_NUMBER = 4;
    public static final int REGION_CODE_FIELD_NUMBER = 2;
    public static final int REGION_NAME_FIELD_NUMBER = 3;
    private static final LocationInfo DEFAULT_INSTANCE;
    private static volatile Parser<LocationInfo> PARSER;
    private int bitField0_;
    private Timestamp currentTime_;
    private String countryCode_;
    private String regionCode_;
    private String regionName_;

    static {
        LocationInfo locationInfo = new LocationInfo();
        DEFAULT_INSTANCE = locationInfo;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(LocationInfo.class, locationInfo);
    }

    public LocationInfo() {
        this.countryCode_ = "";
        this.regionCode_ = "";
        this.regionName_ = "";
    }

    public static LocationInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LocationInfo emptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getCountryCode() {
        return this.countryCode_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object argument, Object extraArgument) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LocationInfo();
            case NEW_BUILDER:
                return new LocationInfoBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[] {"bitField0_", "countryCode_", "regionCode_", "regionName_", "currentTime_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u1009\u0000", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LocationInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (LocationInfo.class) {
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

    public final String getRegionCode() {
        return this.regionCode_;
    }

    public final String getRegionName() {
        return this.regionName_;
    }
}
