/*
 * Builder that appends photo URLs and sets a profile id, copying the pending message first so
 * built messages stay unchanged.
 */
package app.coroutine.resume;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProfilePhotosBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public ProfilePhotosBuilder(GeneratedMessageLite message) {
    super(message);
  }
  
  public final void addAllGoodPhotoUrls(Iterable<String> values) {
    copyOnWrite();
    // Values are appended rather than replaced, so two calls keep both batches.
    ProfilePhotos.addAllGoodPhotoUrls((ProfilePhotos)this.instance, values);
  }
  
  public final void setProfileId(String value) {
    copyOnWrite();
    ProfilePhotos.setProfileId((ProfilePhotos)this.instance, value);
  }
}
