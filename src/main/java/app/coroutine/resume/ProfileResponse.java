package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProfileResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final ProfileResponse DEFAULT_INSTANCE;
  
  public static final int PROFILE_FIELD_NUMBER = 1;
  
  private static volatile Parser<ProfileResponse> PARSER;
  
  private int bitField0_;
  
  private UserProfile profile_;
  
  static {
    ProfileResponse profileResponse = new ProfileResponse();
    DEFAULT_INSTANCE = profileResponse;
    GeneratedMessageLite.registerDefaultInstance(ProfileResponse.class, profileResponse);
  }
  
  public static ProfileResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static ProfileResponse getSharedDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public final UserProfile getProfile() {
    UserProfile userProfile1 = this.profile_;
    UserProfile userProfile2 = userProfile1;
    if (userProfile1 == null)
      userProfile2 = UserProfile.getSharedDefaultInstance(); 
    return userProfile2;
  }
  
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ProfileResponse();
      case NEW_BUILDER:
        return new ProfileResponseBuilder(getDefaultInstance());
      case BUILD_MESSAGE_INFO: {
        Object[] fields = {"bitField0_", "profile_"};
        // Encoded field layout read by the lite runtime
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
            "\0\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1009\0", fields);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (ProfileResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
