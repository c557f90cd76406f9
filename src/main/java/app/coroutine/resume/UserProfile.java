package app.coroutine.resume;

import app.face.Gender;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

public final class UserProfile extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int CREATED_AT_FIELD_NUMBER = 4;
    private static final UserProfile DEFAULT_INSTANCE;
    public static final int GENDER_FIELD_NUMBER = 2;
    public static final int GOOD_PHOTO_URLS_FIELD_NUMBER = 3;
    private static volatile Parser<UserProfile> PARSER = null;
    public static final int PROFILE_ID_FIELD_NUMBER = 1;
    public static final int UPDATED_AT_FIELD_NUMBER = 5;
    private int bitField0_;
    private Timestamp createdAt_;
    private int gender_;
    private Timestamp updatedAt_;
    private String profileId_ = "";
    private Internal.ProtobufList<String> goodPhotoUrls_ = GeneratedMessageLite.emptyProtobufList();

    static {
        UserProfile userProfile = new UserProfile();
        DEFAULT_INSTANCE = userProfile;
        GeneratedMessageLite.registerDefaultInstance(UserProfile.class, userProfile);
    }

    public static UserProfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserProfile getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final Timestamp getCreatedAt() {
        Timestamp timestamp = this.createdAt_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new UserProfile();
            case NEW_BUILDER:
                return new UserProfileBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208\u0002\f\u0003\u021a\u0004\u1009\u0000\u0005\u1009\u0001", new Object[]{"bitField0_", "profileId_", "gender_", "goodPhotoUrls_", "createdAt_", "updatedAt_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (UserProfile.class) {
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

    public final Gender getGender() {
        int gender = this.gender_;
        Gender forNumber;
        if (gender == 0) {
            forNumber = Gender.GENDER_UNSPECIFIED;
        } else if (gender == 1) {
            forNumber = Gender.GENDER_MALE;
        } else if (gender == 2) {
            forNumber = Gender.GENDER_FEMALE;
        } else if (gender == 3) {
            forNumber = Gender.GENDER_OTHER;
        } else {
            forNumber = null;
        }
        return forNumber == null ? Gender.UNRECOGNIZED : forNumber;
    }

    public final Internal.ProtobufList<String> getGoodPhotoUrlsList() {
        return this.goodPhotoUrls_;
    }

    public final String getProfileId() {
        return this.profileId_;
    }

    public final Timestamp getUpdatedAt() {
        Timestamp timestamp = this.updatedAt_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }
}
