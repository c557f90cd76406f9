/*
 * Names the screen an event is about, for AnalyticsEventParams.screenInfo.
 */
package user.model

data class ScreenInfo(val screenName: ScreenName)
