/*
 * Preferences under "app_prefs" exposing install time, session background time, first-launch time
 * and a stored device id as delegated properties, stamping install and first-launch times on
 * construction.
 */
package app.prefs

import app.dispatch.PreferenceDelegate
import veltenix.app.App
import java.util.UUID
import java.util.concurrent.TimeUnit

class AppPrefs(context: App) : PrefsBase(context, "app_prefs") {
    private val installAtPref = PreferenceDelegate(prefs, "install_at", -1L)
    var installAtInMillis by installAtPref

    private val sessionBackgroundTimePref = PreferenceDelegate(prefs, "session_background_time", -1L)
    var sessionBackgroundTimeInMillis by sessionBackgroundTimePref

    /**
     *  Freshly generated UUID string
     */
    var deviceId: String = UUID.randomUUID().toString()

    private val launchFirstTimePref = PreferenceDelegate(prefs, "launchFirstTime", System.currentTimeMillis())
    var launchFirstTime by launchFirstTimePref

    /**
     * Persisted id, separate from deviceId, which is regenerated for every instance.
     */
    internal var deviceIdPref by PreferenceDelegate(prefs, "device_id", "")


    init {
        // The -1 default means install time was never written, so both stamps are written once.
        if (installAtInMillis == -1L) {
            installAtInMillis = System.currentTimeMillis()
            launchFirstTime = System.currentTimeMillis()
        }
    }

    companion object{
        /**
         * Five minutes, that is 300000 ms.
         */
        val SESSION_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(5)

    }
}
