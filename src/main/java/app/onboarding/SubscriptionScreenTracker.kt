/*
 * Sends analytics events for taps on the subscription screen through the session event sender.
 * Most methods forward to send with a fixed event, the chosen subscription and the action id. The
 * privacy and terms taps send no subscription and tag the screen as SUB_SCREEN instead.
 * trackSubscriptionTap stores the chosen product's id, period, price and source on the analytics
 * manager before sending. trackSubscriptionClose clears that data after sending, so it is set only
 * between a subscribe tap and a close.
 */
package app.onboarding

import app.analytics.Analytics
import app.analytics3.AnalyticsManager
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.PlanType
import user.model.ScreenInfo
import user.model.ScreenName
import user.model.SubscriptionActionId
import user.model.SubscriptionAnalyticsInfo
import user.model.SubscriptionInfo
import user.model.SubscriptionProductType

class SubscriptionScreenTracker(
  val analytics: Analytics
) {
  /** The paywall's number (1 for Paywall01); the events of every paywall are alike. */
  constructor(analytics: Analytics, paywallNumber: Int) : this(analytics)

  /**
   * When screen is null, no ScreenInfo is attached, so only the privacy and terms taps carry a
   * screen name.
   */
  private fun send(event: AnalyticsEvent, sub: SubscriptionInfo?, subActionId: SubscriptionActionId?, screen: ScreenName? = null) {
    analytics.sessionEventSender.send(
      event = event,
      params = AnalyticsEventParams(sub = sub, action = subActionId, screenInfo = screen?.let { ScreenInfo(it) }),
    )
  }

  /**
   * The five tap trackers differ only in the event constant they send.
   */
  fun trackOptionTap(sub: SubscriptionInfo, subActionId: SubscriptionActionId) = send(AnalyticsEvent.SUB_SCREEN_OPTION_TAP, sub, subActionId)

  fun trackAllPlansShowTap(sub: SubscriptionInfo, subActionId: SubscriptionActionId) = send(AnalyticsEvent.SUB_SCREEN_ALL_PLANS_SHOW_TAP, sub, subActionId)

  fun trackAllPlansHideTap(sub: SubscriptionInfo, subActionId: SubscriptionActionId) = send(AnalyticsEvent.SUB_SCREEN_ALL_PLANS_HIDE_TAP, sub, subActionId)

  fun trackTrialToggleOnTap(sub: SubscriptionInfo, subActionId: SubscriptionActionId) = send(AnalyticsEvent.SUB_SCREEN_TRIAL_ON_TAP, sub, subActionId)

  fun trackTrialToggleOffTap(sub: SubscriptionInfo, subActionId: SubscriptionActionId) = send(AnalyticsEvent.SUB_SCREEN_TRIAL_OFF_TAP, sub, subActionId)

  fun trackPrivacyPolicyTap() = send(AnalyticsEvent.PRIVACY_NOTICE_TAP, null, null, ScreenName.SUB_SCREEN)

  fun trackTermsOfUseTap() = send(AnalyticsEvent.TERMS_OF_USE_TAP, null, null, ScreenName.SUB_SCREEN)

  /**
   * analyticsManager must be an AnalyticsManager or the cast throws. The stored info stays in
   * place until trackSubscriptionClose sets it back to null.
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
   * The close event is sent first and the stored subscription data is cleared after it, so this
   * cast must succeed too.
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
