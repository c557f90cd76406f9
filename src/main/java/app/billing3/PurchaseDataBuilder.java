/*
 * Builds PurchaseData messages, copying the wrapped instance before each write so messages already
 * built stay unchanged.
 */
package app.billing3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

@SuppressWarnings("UnstableApiUsage")
public final class PurchaseDataBuilder extends GeneratedMessageLite.Builder<PurchaseData, PurchaseDataBuilder> implements MessageLiteOrBuilder {

  @SuppressWarnings("initialization")
  public PurchaseDataBuilder(PurchaseData defaultInstance) {
    super(defaultInstance);
  }
  public final void setAndroid(PurchaseInfo value) {
    copyOnWrite();
    // Stores value as the data oneof with case 1, replacing any other case; a null value throws.
    PurchaseData.setAndroid((PurchaseData) this.instance, value);
  }
}
