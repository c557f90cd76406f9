package app.billing3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * <pre>
 * The purchase info contains
 * * a string representing the purchase token
 * * representing the product ID that the purchase token refers to
 * * a boolean indicating whether the purchase token is for a subscription
 * </pre>
 */
@SuppressWarnings("UnstableApiUsage")
public final class PurchaseInfo extends GeneratedMessageLite<PurchaseInfo, PurchaseInfoBuilder> implements MessageLiteOrBuilder {

  public static final int IS_SUBSCRIPTION_FIELD_NUMBER = 3;
  public static final int PRODUCT_ID_FIELD_NUMBER = 2;
  public static final int PURCHASE_TOKEN_FIELD_NUMBER = 1;
  private static final PurchaseInfo DEFAULT_INSTANCE;
  private static volatile Parser<PurchaseInfo> PARSER;

  static {
    DEFAULT_INSTANCE = new PurchaseInfo();
    GeneratedMessageLite.registerDefaultInstance(PurchaseInfo.class, DEFAULT_INSTANCE);
  }

  private boolean isSubscription_;
  private String productId_ = "";
  private String purchaseToken_ = "";

  public static void setIsSubscription(PurchaseInfo purchaseInfo, boolean value) {
    purchaseInfo.isSubscription_ = value;
  }

  public static void setProductId(PurchaseInfo purchaseInfo, String value) {
    purchaseInfo.getClass();
    value.getClass();
    purchaseInfo.productId_ = value;
  }

  public static void setPurchaseToken(PurchaseInfo purchaseInfo, String value) {
    purchaseInfo.getClass();
    value.getClass();
    purchaseInfo.purchaseToken_ = value;
  }

  public static PurchaseInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Creates a new builder for type {@link PurchaseInfo}
   */
  public static PurchaseInfoBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: return new PurchaseInfo();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{"purchaseToken_", "productId_", "isSubscription_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007", objects);
      }
      case NEW_BUILDER: return new PurchaseInfoBuilder(getDefaultInstance());
      case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<PurchaseInfo> parser = PARSER;
        if (parser == null) {
          synchronized (PurchaseInfo.class) {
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
