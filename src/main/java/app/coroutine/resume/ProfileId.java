package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProfileId extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final ProfileId DEFAULT_INSTANCE;
  
  public static final int ID_FIELD_NUMBER = 1;
  
  private static volatile Parser<ProfileId> PARSER;
  
  private String id_;
  
  static {
    ProfileId profileId = new ProfileId();
    DEFAULT_INSTANCE = profileId;
    GeneratedMessageLite.registerDefaultInstance(ProfileId.class, profileId);
  }
  
  public ProfileId() {
    this.id_ = "";
  }
  
  public static void setId(ProfileId message, String value) {
    value.getClass();
    message.id_ = value;
  }
  
  public static ProfileId getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static ProfileId getSharedDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static ProfileIdBuilder newBuilder() {
    return (ProfileIdBuilder)DEFAULT_INSTANCE.createBuilder();
  }
  
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ProfileId();
      case NEW_BUILDER:
        return new ProfileIdBuilder(getDefaultInstance());
      case BUILD_MESSAGE_INFO: {
        Object[] fields = {"id_"};
        // Encoded field layout read by the lite runtime
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
            "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", fields);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (ProfileId.class) {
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
