/*
 * Builder for the field-less request; it only passes its starting message to the runtime builder.
 */
package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public EmptyRequestBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
