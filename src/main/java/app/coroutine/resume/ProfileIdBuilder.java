/*
 * Builder that sets a profile id on a private copy of the message, so built messages stay
 * unchanged.
 */
package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfileIdBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public ProfileIdBuilder(GeneratedMessageLite message) {
    super(message);
  }
  
  public final void setId(String value) {
    copyOnWrite();
    // A null value throws NullPointerException inside ProfileId.setId.
    ProfileId.setId((ProfileId)this.instance, value);
  }
}
