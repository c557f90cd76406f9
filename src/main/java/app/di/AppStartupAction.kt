package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import veltenix.app.App

class AppStartupAction(private val application: App) {

    /**
     * Starts both analytics clients first, then launches the user id sync, which lives as long as
     * applicationScope.
     */
    fun run(scope: CoroutineScope) {
        application.amplitudeClientHolder.get().start()
        application.veltenixGenerationAnalytics.start()

        // Keeps the Crashlytics user id in sync with the signed-in account.
        application.accountManager.get().userIdFlow
            .onEach(CrashlyticsUserIdSetter()::invoke)
            .launchIn(application.applicationScope)
    }
}
