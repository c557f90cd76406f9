package app.billing3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * <pre>
 * The purchase receipt contains
 * * a string holding the receipt
 * * a boolean indicating whether the receipt is from a sandbox
 * </pre>
 */
@SuppressWarnings("UnstableApiUsage")
public final class Receipt extends GeneratedMessageLite<Receipt, ReceiptBuilder> implements MessageLiteOrBuilder {

  private static final Receipt DEFAULT_INSTANCE;
  private static volatile Parser<Receipt> PARSER;
  public static final int RECEIPT_FIELD_NUMBER = 1;
  public static final int SANDBOX_FIELD_NUMBER = 2;

  static {
    DEFAULT_INSTANCE = new Receipt();
    GeneratedMessageLite.registerDefaultInstance(Receipt.class, DEFAULT_INSTANCE);
  }

  private String receipt_ = "";
  private boolean sandbox_;

  /**
   * Returns the default instance of this class.
   */
  public static Receipt getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: return new Receipt();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{"receipt_", "sandbox_"};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0007", objects);
      }
      case NEW_BUILDER: return new ReceiptBuilder(getDefaultInstance());
      case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
      case GET_PARSER: {
        Parser<Receipt> parser = PARSER;
        if (parser == null) {
          synchronized (Receipt.class) {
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
