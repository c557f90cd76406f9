package app.coroutine.resume;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProfilePhotos extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final int GOOD_PHOTO_URLS_FIELD_NUMBER = 2;
  
  public static final int PROFILE_ID_FIELD_NUMBER = 1;
  
  private static final ProfilePhotos DEFAULT_INSTANCE;
  
  private static volatile Parser<ProfilePhotos> PARSER;
  
  private Internal.ProtobufList<String> goodPhotoUrls_;
  
  private String profileId_;
  
  static {
    ProfilePhotos profilePhotos = new ProfilePhotos();
    DEFAULT_INSTANCE = profilePhotos;
    GeneratedMessageLite.registerDefaultInstance(ProfilePhotos.class, profilePhotos);
  }
  
  public ProfilePhotos() {
    this.profileId_ = "";
    this.goodPhotoUrls_ = GeneratedMessageLite.emptyProtobufList();
  }
  
  public static void addAllGoodPhotoUrls(ProfilePhotos message, Iterable<String> values) {
    message.ensureGoodPhotoUrlsIsMutable();
    AbstractMessageLite.addAll(values, message.goodPhotoUrls_);
  }
  
  private void ensureGoodPhotoUrlsIsMutable() {
    Internal.ProtobufList<String> protobufList = this.goodPhotoUrls_;
    if (!protobufList.isModifiable())
      this.goodPhotoUrls_ = GeneratedMessageLite.mutableCopy(protobufList); 
  }
  
  public static ProfilePhotos getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static ProfilePhotos getSharedDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static ProfilePhotosBuilder newBuilder() {
    return (ProfilePhotosBuilder)DEFAULT_INSTANCE.createBuilder();
  }
  
  public static void setProfileId(ProfilePhotos message, String value) {
    value.getClass();
    message.profileId_ = value;
  }
  
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ProfilePhotos();
      case NEW_BUILDER:
        return new ProfilePhotosBuilder(getDefaultInstance());
      case BUILD_MESSAGE_INFO: {
        Object[] fields = {"profileId_", "goodPhotoUrls_"};
        // Encoded field layout read by the lite runtime
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
            "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0208\u0002\u021a", fields);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (ProfilePhotos.class) {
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
