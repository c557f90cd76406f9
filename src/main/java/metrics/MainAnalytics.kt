package metrics

import app.analytics.Analytics

/** The app-wide analytics of the session observer: whether the app is in the foreground. */
class MainAnalytics(val analytics: Analytics) {
    var isAppInForeground: Boolean = false
        private set

    fun setAppInForeground(inForeground: Boolean) {
        isAppInForeground = inForeground
    }
}
