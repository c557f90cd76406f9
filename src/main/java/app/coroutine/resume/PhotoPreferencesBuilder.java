/*
 * Builder for photo preferences whose setters copy the pending message, then hand each change to
 * the message's static mutators.
 */
package app.coroutine.resume;

import app.face.Gender;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PhotoPreferencesBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public PhotoPreferencesBuilder(GeneratedMessageLite message) {
    super(message);
  }
  
  public final void addAllGoodPhotoUrls(Iterable<String> values) {
    // copyOnWrite detaches the pending instance from any message already built, so earlier build
    // results stay unchanged.
    copyOnWrite();
    PhotoPreferences.addAllGoodPhotoUrls((PhotoPreferences)this.instance, values);
  }
  
  public final void setGender(Gender gender) {
    copyOnWrite();
    PhotoPreferences.setGender((PhotoPreferences)this.instance, gender);
  }
}
