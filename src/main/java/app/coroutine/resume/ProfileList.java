package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Reply of VeltenixService.ListProfiles: profiles = 1, the user's profiles. Built by
 * ExtraMessageBuilder.
 */
public final class ProfileList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProfileList DEFAULT_INSTANCE;
    private static volatile Parser<ProfileList> PARSER;
    public static final int PROFILES_FIELD_NUMBER = 1;
    private Internal.ProtobufList<UserProfile> profiles_ = GeneratedMessageLite.emptyProtobufList();

    static {
        ProfileList profileList = new ProfileList();
        DEFAULT_INSTANCE = profileList;
        GeneratedMessageLite.registerDefaultInstance(ProfileList.class, profileList);
    }

    public static ProfileList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProfileList getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ProfileList();
            case NEW_BUILDER:
                return new ExtraMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"profiles_", UserProfile.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileList.class) {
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

    public final java.util.List<UserProfile> getProfilesList() {
        return this.profiles_;
    }
}
