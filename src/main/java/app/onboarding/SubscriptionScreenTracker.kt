package app.onboarding

import app.analytics.Analytics
import app.analytics3.AnalyticsManager
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.PlanType
import user.model.SubscriptionActionId
import user.model.SubscriptionAnalyticsInfo
import user.model.SubscriptionInfo
import user.model.SubscriptionProductType

class SubscriptionScreenTracker(
  val analytics: Analytics
) {

  /**
   * Stores the subscription details on the analytics manager before the tap event is sent. They
   * stay set until trackSubscriptionClose clears them.
   */
  fun trackSubscriptionTap(sub: SubscriptionInfo, subActionId: SubscriptionActionId) {
    val productType = SubscriptionProductType.PRO
    val planType = PlanType.REGULAR
    (analytics.appsFlyerTracker.analyticsManager as AnalyticsManager).subscriptionData =
      SubscriptionAnalyticsInfo(sub.productId, sub.period, sub.price, sub.source)
    analytics.sessionEventSender
      .send(
        event = AnalyticsEvent.SUB_SCREEN_BUTTON_TAP,
        params = AnalyticsEventParams(sub = sub, action = subActionId)
      )
  }

  /**
   * The close event is sent first. The stored subscription details are cleared only afterwards, so
   * they are still set when this event goes out.
   */
  fun trackSubscriptionClose(sub: SubscriptionInfo, subActionId: SubscriptionActionId) {
    analytics.sessionEventSender
      .send(
        event = AnalyticsEvent.SUB_SCREEN_CLOSE,
        params = AnalyticsEventParams(sub = sub, action = subActionId)
      )
    (analytics.appsFlyerTracker.analyticsManager as AnalyticsManager).subscriptionData = null
  }
}
