/*
 * Builder with no setters of its own; it only passes its starting message to the runtime builder.
 */
package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public EmptyResponseBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
