package app.navigation7

import app.analytics3.AmplitudeClientHolder
import app.analytics3.FirebaseClientHolder
import app.auth.AuthRepository
import app.prefs.AppPrefs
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
