package app.coroutine.resume;

import app.face.BoundingBox;
import app.face.Size2;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class VeltenixInputs extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int BAD_PHOTO_RESOLUTION_FIELD_NUMBER = 2;
    public static final int BAD_PHOTO_URL_FIELD_NUMBER = 1;
    private static final VeltenixInputs DEFAULT_INSTANCE = new VeltenixInputs();
    public static final int FACE_BOUNDING_BOX_FIELD_NUMBER = 5;
    public static final int NUMBER_OF_RESULTS_FIELD_NUMBER = 4;
    private static volatile Parser<VeltenixInputs> PARSER = null;
    public static final int PROFILE_ID_FIELD_NUMBER = 3;
    private Size2 badPhotoResolution_;
    private String badPhotoUrl_ = "";
    private int bitField0_;
    private BoundingBox faceBoundingBox_;
    private int numberOfResults_;
    private String profileId_ = "";

    public static void setBadPhotoUrl(VeltenixInputs message, String value) {
        value.getClass();
        message.badPhotoUrl_ = value;
    }

    public final String getBadPhotoUrl() {
        return this.badPhotoUrl_;
    }

    public final Size2 getBadPhotoResolution() {
        Size2 size2 = this.badPhotoResolution_;
        return size2 == null ? Size2.getDefaultInstance() : size2;
    }

    public static void setBadPhotoResolution(VeltenixInputs message, Size2 value) {
        value.getClass();
        message.badPhotoResolution_ = value;
        message.bitField0_ |= 1;
    }

    public static void setProfileId(VeltenixInputs message, String value) {
        value.getClass();
        message.profileId_ = value;
    }

    public final String getProfileId() {
        return this.profileId_;
    }

    public static void setNumberOfResults(VeltenixInputs message, int value) {
        message.numberOfResults_ = value;
    }

    public final BoundingBox getFaceBoundingBox() {
        BoundingBox boundingBox = this.faceBoundingBox_;
        return boundingBox == null ? BoundingBox.getDefaultInstance() : boundingBox;
    }

    public static void setFaceBoundingBox(VeltenixInputs message, BoundingBox value) {
        value.getClass();
        message.faceBoundingBox_ = value;
        message.bitField0_ |= 2;
    }

    // Default instance handed to new builders.
    public static VeltenixInputs builderDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VeltenixInputs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VeltenixInputsBuilder newBuilder() {
        return (VeltenixInputsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VeltenixInputs();
            case NEW_BUILDER:
                return new VeltenixInputsBuilder(builderDefaultInstance());
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "badPhotoUrl_", "badPhotoResolution_", "profileId_", "numberOfResults_", "faceBoundingBox_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000\u0003\u0208\u0004\u0004\u0005\u1009\u0001", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<VeltenixInputs> parser = PARSER;
                if (parser == null) {
                    synchronized (VeltenixInputs.class) {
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
        GeneratedMessageLite.registerDefaultInstance(VeltenixInputs.class, DEFAULT_INSTANCE);
    }
}
