/*
 * Handlers expose a ScreenName transport and connect given a telegram string plus error and tap
 * details.
 */
package app.analytics;

import user.model.ErrorReason;
import user.model.ErrorTapInfo;
import user.model.ScreenName;
import user.model.TapType;

public interface ChannelHandler {
  ScreenName getTransport();

  void connect(String telegram, ErrorReason errorReason, TapType tapType, ErrorTapInfo errorTapInfo);
}
