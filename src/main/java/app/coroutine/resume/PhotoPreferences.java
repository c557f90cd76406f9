package app.coroutine.resume;

import app.face.Gender;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PhotoPreferences extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final int GENDER_FIELD_NUMBER = 2;
  
  public static final int GOOD_PHOTO_URLS_FIELD_NUMBER = 1;
  
  private static final PhotoPreferences DEFAULT_INSTANCE;
  
  private static volatile Parser<PhotoPreferences> PARSER;
  
  private int gender_;
  
  private Internal.ProtobufList<String> goodPhotoUrls_;
  
  static {
    PhotoPreferences photoPreferences = new PhotoPreferences();
    DEFAULT_INSTANCE = photoPreferences;
    GeneratedMessageLite.registerDefaultInstance(PhotoPreferences.class, photoPreferences);
  }
  
  public PhotoPreferences() {
    this.goodPhotoUrls_ = GeneratedMessageLite.emptyProtobufList();
  }
  
  public static void addAllGoodPhotoUrls(PhotoPreferences message, Iterable<String> values) {
    message.ensureGoodPhotoUrlsIsMutable();
    AbstractMessageLite.addAll(values, message.goodPhotoUrls_);
  }
  
  private void ensureGoodPhotoUrlsIsMutable() {
    Internal.ProtobufList<String> protobufList = this.goodPhotoUrls_;
    if (!protobufList.isModifiable())
      this.goodPhotoUrls_ = GeneratedMessageLite.mutableCopy(protobufList); 
  }
  
  public static PhotoPreferences getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static PhotoPreferences getSharedDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static PhotoPreferencesBuilder newBuilder() {
    return (PhotoPreferencesBuilder)DEFAULT_INSTANCE.createBuilder();
  }
  
  public static void setGender(PhotoPreferences message, Gender gender) {
    message.gender_ = gender.getNumber();
  }
  
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new PhotoPreferences();
      case NEW_BUILDER:
        return new PhotoPreferencesBuilder(getDefaultInstance());
      case BUILD_MESSAGE_INFO: {
        Object[] fields = {"goodPhotoUrls_", "gender_"};
        // Encoded field layout read by the lite runtime
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
            "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u021a\u0002\f", fields);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (PhotoPreferences.class) {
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
