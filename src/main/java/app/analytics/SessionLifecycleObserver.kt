/*
 * Tracks client session boundaries from lifecycle start and stop. onStop records when the app went
 * to the background; the next onStart ends the session if that gap exceeded
 * SESSION_TIMEOUT_MILLIS, assigns a new device id and marks a start as pending. A pending start is
 * tracked in that same onStart, preceded by FIRST_APP_LAUNCH when it falls near launchFirstTime.
 * The companion flag is shared by all instances.
 */
package app.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.prefs.AppPrefs
import metrics.MainAnalytics
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.SessionInfo
import java.util.UUID
import kotlin.time.Duration.Companion.seconds

class SessionLifecycleObserver(private val mainAnalytics: MainAnalytics, private val appPrefs: AppPrefs): DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        val backgroundTime = appPrefs.sessionBackgroundTimeInMillis
        val analytics = mainAnalytics.analytics as Analytics
        // -1 means no stop was recorded, so no session ends; with a stop at 1000, a start at 1000
        // plus the timeout plus 1 ends the session, while exactly the timeout does not.
        if (backgroundTime != -1L && System.currentTimeMillis() - appPrefs.sessionBackgroundTimeInMillis > AppPrefs.SESSION_TIMEOUT_MILLIS) {
            analytics.userEventSender.track(AnalyticsEvent.CLIENT_SESSION_END, AnalyticsEventParams(sessionInfo = SessionInfo(appPrefs.sessionBackgroundTimeInMillis)))
            sessionStartPending = true
            appPrefs.deviceId = UUID.randomUUID().toString()
        }
        if (sessionStartPending) {
            sessionStartPending = false
            val now = System.currentTimeMillis()
            // Counts as first launch when at most 5000 ms have passed since launchFirstTime, the
            // boundary included.
            val isFirstLaunch = now - appPrefs.launchFirstTime <= 5.seconds.inWholeMilliseconds
            if (isFirstLaunch) {
                analytics.userEventSender.track(AnalyticsEvent.FIRST_APP_LAUNCH, null)
            }
            analytics.userEventSender.track(AnalyticsEvent.CLIENT_SESSION_START, null)
        }
        mainAnalytics.setAppInForeground(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        mainAnalytics.setAppInForeground(false)
        // The next onStart call compares against this time.
        appPrefs.sessionBackgroundTimeInMillis = System.currentTimeMillis()
    }

    companion object {
        /**
         * Starts true, so the first onStart call in a process tracks a session start.
         */
        var sessionStartPending = true
    }
}
