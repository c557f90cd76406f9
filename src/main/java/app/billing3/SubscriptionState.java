package app.billing3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * <pre>
 * A particular state of a subscription, specifying the subscription's type and
 * some details.
 * </pre>
 */
@SuppressWarnings("UnstableApiUsage")
public final class SubscriptionState extends GeneratedMessageLite<SubscriptionState, SubscriptionStateBuilder> implements MessageLiteOrBuilder {

  public static final int SUBSCRIPTION_FIELD_NUMBER = 2;
  public static final int SUBSCRIPTION_TYPE_FIELD_NUMBER = 1;
  private static final SubscriptionState DEFAULT_INSTANCE;
  private static volatile Parser<SubscriptionState> PARSER;

  static {
    DEFAULT_INSTANCE = new SubscriptionState();
    GeneratedMessageLite.registerDefaultInstance(SubscriptionState.class, DEFAULT_INSTANCE);
  }

  private int bitField0_;
  private Subscription subscription_;
  private int subscriptionType_;

  /**
   * Returns the default instance of this class.
   */
  public static SubscriptionState getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the default instance of this class.
   */
  public static SubscriptionState getSharedInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: return new SubscriptionState();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{"bitField0_", "subscriptionType_", "subscription_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u1009\u0000", objects);
      }
      case NEW_BUILDER: return new SubscriptionStateBuilder(getDefaultInstance());
      case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<SubscriptionState> parser = PARSER;
        if (parser == null) {
          synchronized (SubscriptionState.class) {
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
   * State-specific subscription data associated with this state.
   * </pre>
   */
  public final Subscription getSubscription() {
    Subscription subscription = subscription_;
    return subscription == null ? Subscription.getSharedInstance() : subscription;
  }

  /**
   * Checks presence bit 0, which belongs to the subscription field (field 2).
   *
   * @return Whether the subscription field is set.
   */
  public final boolean hasSubscriptionType() {
    return (bitField0_ & 1) != 0;
  }
}
