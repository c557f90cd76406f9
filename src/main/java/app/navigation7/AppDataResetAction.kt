/*
 * Resets the app to a fresh state. It clears remote config, signs out, resets the analytics
 * identities and cancels queued work. Then it deletes files, cache and shared preferences and
 * restarts the app.
 */
package app.navigation7

import androidx.work.WorkManager
import app.util.restartApp
import kotlinx.coroutines.delay
import java.io.File

suspend fun SettingsViewModel.resetAppData() {

    // If clearing remote config fails, getOrThrow ends the whole reset here, before anything else
    // is wiped.
    remoteConfig.clear().getOrThrow()

    auth.signOut()

    firebase.execute { doOnUserLoggedOut(it) }

    amplitude.execute { it.clearUserId() }

    WorkManager.getInstance(app).cancelAllWork()

    app.filesDir.deleteRecursively()
    app.cacheDir.deleteRecursively()

    // These two values survive the wipe of the shared preferences
    val firstLaunchTimestamp = prefs.firstLaunchTimestamp
    val lastLaunchTimestamp = prefs.lastLaunchTimestamp

    File(app.applicationInfo.dataDir, "shared_prefs").deleteRecursively()
    prefs.firstLaunchTimestamp = firstLaunchTimestamp
    prefs.lastLaunchTimestamp = lastLaunchTimestamp

    delay(1000)
    restartApp(app) {}
}
