package app.billing3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

/**
 * <pre>
 * The content of a Subscription object.
 * </pre>
 */
@SuppressWarnings("UnstableApiUsage")
public final class Subscription extends GeneratedMessageLite<Subscription, SubscriptionBuilder> implements MessageLiteOrBuilder {

  public static final int EXPIRES_AT_FIELD_NUMBER = 2;
  public static final int PRODUCT_ID_FIELD_NUMBER = 3;
  public static final int PROVIDER_FIELD_NUMBER = 4;
  public static final int STARTED_AT_FIELD_NUMBER = 1;
  private static final Subscription DEFAULT_INSTANCE;
  private static volatile Parser<Subscription> PARSER;

  static {
    DEFAULT_INSTANCE = new Subscription();
    GeneratedMessageLite.registerDefaultInstance(Subscription.class, DEFAULT_INSTANCE);
  }

  private int bitField0_;
  private Timestamp expiresAt_;
  private String productId_ = "";
  private int provider_;
  private Timestamp startedAt_;

  /**
   * Returns the default instance of this class.
   */
  public static Subscription getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the default instance of this class.
   */
  public static Subscription getSharedInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: return new Subscription();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{"bitField0_", "startedAt_", "expiresAt_", "productId_", "provider_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u0208\u0004\f", objects);
      }
      case NEW_BUILDER: return new SubscriptionBuilder(getDefaultInstance());
      case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<Subscription> parser = PARSER;
        if (parser == null) {
          synchronized (Subscription.class) {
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

  /**
   * <pre>
   * The date when this subscription expires.
   * </pre>
   */
  public final Timestamp getExpiresAt() {
    Timestamp timestamp = expiresAt_;
    return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
  }

  /**
   * <pre>
   * A unique identifier used to identify the subscription product.
   * </pre>
   */
  public final String getProductId() {
    return productId_;
  }

  /**
   * <pre>
   * A payment provider.
   * </pre>
   *
   * @return The provider, or UNRECOGNIZED for an unknown value.
   */
  public final PaymentProvider getProvider() {
    PaymentProvider valueOfResult;
    switch (provider_) {
      case 0: valueOfResult = PaymentProvider.PAYMENT_PROVIDER_UNSPECIFIED; break;
      case 1: valueOfResult = PaymentProvider.PAYMENT_PROVIDER_APPLE; break;
      case 2: valueOfResult = PaymentProvider.PAYMENT_PROVIDER_GOOGLE; break;
      case 3: valueOfResult = PaymentProvider.PAYMENT_PROVIDER_STRIPE; break;
      case 4: valueOfResult = PaymentProvider.PAYMENT_PROVIDER_PADDLE; break;
      default: valueOfResult = null; break;
    }
    return valueOfResult == null ? PaymentProvider.UNRECOGNIZED : valueOfResult;
  }

  /**
   * <pre>
   * The date when this subscription was first started.
   * </pre>
   */
  public final Timestamp getStartedAt() {
    Timestamp timestamp = startedAt_;
    return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
  }
}
