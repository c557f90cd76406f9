/*
 * Builder with no setters; it only passes its starting message to the runtime builder.
 */
package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public ProfileResponseBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
