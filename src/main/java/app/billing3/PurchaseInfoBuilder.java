/*
 * Builds PurchaseInfo messages; each setter calls copyOnWrite first so a message already returned
 * by build is not altered, then delegates to PurchaseInfo's static setter.
 */
package app.billing3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

@SuppressWarnings("UnstableApiUsage")
public final class PurchaseInfoBuilder extends GeneratedMessageLite.Builder<PurchaseInfo, PurchaseInfoBuilder> implements MessageLiteOrBuilder {

  @SuppressWarnings("initialization")
  public PurchaseInfoBuilder(PurchaseInfo defaultInstance) {
    super(defaultInstance);
  }
  public final void setIsSubscription(boolean value) {
    copyOnWrite();
    PurchaseInfo.setIsSubscription((PurchaseInfo) this.instance, value);
  }
  public final void setProductId(String value) {
    copyOnWrite();
    // A null value throws a NullPointerException from the getClass check, so the previous product
    // ID stays in place.
    PurchaseInfo.setProductId((PurchaseInfo) this.instance, value);
  }
  public final void setPurchaseToken(String value) {
    copyOnWrite();
    PurchaseInfo.setPurchaseToken((PurchaseInfo) this.instance, value);
  }
}
