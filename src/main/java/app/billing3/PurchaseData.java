package app.billing3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

@SuppressWarnings("UnstableApiUsage")
public final class PurchaseData extends GeneratedMessageLite<PurchaseData, PurchaseDataBuilder> implements MessageLiteOrBuilder {

  public static final int ANDROID_FIELD_NUMBER = 1;
  public static final int IOS_FIELD_NUMBER = 2;
  private static final PurchaseData DEFAULT_INSTANCE;
  private static volatile Parser<PurchaseData> PARSER;

  static {
    DEFAULT_INSTANCE = new PurchaseData();
    GeneratedMessageLite.registerDefaultInstance(PurchaseData.class, DEFAULT_INSTANCE);
  }

  private Object data_;
  private int dataCase_ = 0;

  /**
   * Returns the default instance of this class.
   */
  public static PurchaseData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the default instance of this class.
   */
  public static PurchaseData getEmptyInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setAndroid(PurchaseData purchaseData, PurchaseInfo value) {
    purchaseData.getClass();
    value.getClass();
    purchaseData.data_ = value;
    purchaseData.dataCase_ = 1;
  }

  /**
   * Creates a new builder for type {@link PurchaseData}
   */
  public static PurchaseDataBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: return new PurchaseData();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{"data_", "dataCase_", PurchaseInfo.class, Receipt.class};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000", objects);
      }
      case NEW_BUILDER: return new PurchaseDataBuilder(getDefaultInstance());
      case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<PurchaseData> parser = PARSER;
        if (parser == null) {
          synchronized (PurchaseData.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED: return null;
      default: throw new UnsupportedOperationException();
    }
  }
}
