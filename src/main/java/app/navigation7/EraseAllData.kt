package app.navigation7

import app.analytics3.AmplitudeClientHolder
import app.analytics3.FirebaseClientHolder
import app.auth.AuthRepository
import app.prefs.AppPrefs
import com.amplitude.android.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await
import veltenix.app.App

/**
 * Asks the backend to drop the user's personal data, then wipes the app's own data and restarts
 * the app. A failed request throws before anything local is touched; resetAppData ends in a
 * restart, so this does not return normally once the backend has dropped the data.
 */
internal suspend fun eraseAllData(viewModel: SettingsViewModel) {
    viewModel.settingsRepository.fetch().getOrThrow()
    viewModel.resetAppData()
}

/** The names resetAppData reads on the view model. */
internal val SettingsViewModel.app: App get() = context

internal val SettingsViewModel.auth: AuthRepository get() = accountManager

internal val SettingsViewModel.firebase: FirebaseClientHolder get() = firebaseClientHolder

internal val SettingsViewModel.amplitude: AmplitudeClientHolder get() = amplitudeClientHolder

internal val SettingsViewModel.prefs: AppPrefs get() = appPrefs

/** Firebase Remote Config: the reset drops its fetched and activated values. */
internal val SettingsViewModel.remoteConfig: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()

internal suspend fun FirebaseRemoteConfig.clear(): Result<Unit> = runCatching { reset().await(); Unit }

/** Signs the Firebase user out; the user's id goes with the preference files. */
internal fun AuthRepository.signOut() = FirebaseAuth.getInstance().signOut()

/** Runs [block] with the Firebase Analytics client once it is there. */
internal suspend fun FirebaseClientHolder.execute(block: suspend (FirebaseAnalytics) -> Unit) = block(awaitClient())

/** Runs [block] with the Amplitude client once it is there. */
internal suspend fun AmplitudeClientHolder.execute(block: suspend (Amplitude) -> Unit) = block(awaitClient())

/** The install time and the first launch's time, which the reset keeps. */
internal var AppPrefs.firstLaunchTimestamp: Long
    get() = installAtInMillis
    set(value) { installAtInMillis = value }

internal var AppPrefs.lastLaunchTimestamp: Long
    get() = launchFirstTime
    set(value) { launchFirstTime = value }
