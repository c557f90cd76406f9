package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class VeltenixResult extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final VeltenixResult DEFAULT_INSTANCE;
  
  private static volatile Parser<VeltenixResult> PARSER;
  
  public static final int RESULT_FIELD_NUMBER = 1;
  
  private int bitField0_;
  
  private VeltenixResponse result_;
  
  static {
    VeltenixResult veltenixResult = new VeltenixResult();
    DEFAULT_INSTANCE = veltenixResult;
    GeneratedMessageLite.registerDefaultInstance(VeltenixResult.class, veltenixResult);
  }
  
  public static VeltenixResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static VeltenixResult getSharedDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public final VeltenixResponse getResult() {
    VeltenixResponse veltenixResponse1 = this.result_;
    VeltenixResponse veltenixResponse2 = veltenixResponse1;
    if (veltenixResponse1 == null)
      veltenixResponse2 = VeltenixResponse.getDefaultInstance(); 
    return veltenixResponse2;
  }
  
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new VeltenixResult();
      case NEW_BUILDER:
        return new VeltenixResultBuilder(getDefaultInstance());
      case BUILD_MESSAGE_INFO: {
        Object[] fields = {"bitField0_", "result_"};
        // Encoded field layout read by the lite runtime
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
            "\0\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1009\0", fields);
      }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (VeltenixResult.class) {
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
