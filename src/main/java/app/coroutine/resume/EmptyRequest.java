/*
 * Defines a protobuf lite message with no fields. One default instance is created and registered
 * when the class loads, and every accessor hands out that same object. Builders and the parser are
 * both derived from it, and dynamicMethod answers the runtime's requests for instances, builders,
 * layout and parsing.
 */
package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EmptyRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final EmptyRequest DEFAULT_INSTANCE;
  
  private static volatile Parser<EmptyRequest> PARSER;
  
  static {
    EmptyRequest emptyRequest = new EmptyRequest();
    DEFAULT_INSTANCE = emptyRequest;
    // Registering lets the runtime find this default by class. The static block finishes before
    // any static method here can run.
    GeneratedMessageLite.registerDefaultInstance(EmptyRequest.class, emptyRequest);
  }
  
  public static EmptyRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static EmptyRequest getSharedDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * createBuilder calls back into dynamicMethod with NEW_BUILDER, so this cast holds only while
   * that case returns an EmptyRequestBuilder.
   */
  public static EmptyRequestBuilder newBuilder() {
    return (EmptyRequestBuilder)DEFAULT_INSTANCE.createBuilder();
  }
  
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new EmptyRequest();
      case NEW_BUILDER:
        return new EmptyRequestBuilder(getDefaultInstance());
      case BUILD_MESSAGE_INFO:
        // Message without fields
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        // The volatile read skips the lock once a parser exists. The second read inside the lock
        // stops two threads from each creating one.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (EmptyRequest.class) {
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
        // The message reports itself as initialized on every call, and the set request below is
        // ignored.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        // Any other request from the runtime is rejected.
        throw new UnsupportedOperationException();
    }
  }
}
