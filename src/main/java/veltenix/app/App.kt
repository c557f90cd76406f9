package veltenix.app

import android.app.Application
import androidx.work.Configuration
import app.di.AppComponent
import app.di.startAppGraph
import components.GeneratedComponentManager
import app.analytics.VeltenixQueue
import app.analytics3.AmplitudeClientHolder
import app.auth.AuthRepository
import coroutines.ApplicationScope
import com.google.firebase.FirebaseApp

/**
 * The Application: owns the app's own DI graph and runs the startup work once the process starts.
 * The members below are the graph's bindings that the startup (AppStartupAction) reads.
 */
class App : Application(), GeneratedComponentManager, Configuration.Provider {

    /** The app's own singleton graph, built in onCreate; Hilt's managers read it. */
    lateinit var component: AppComponent

    /** The Amplitude client, started by AppStartupAction. */
    lateinit var amplitudeClientHolder: dagger.Lazy<AmplitudeClientHolder>

    /** Tracks the progress of generations, started by AppStartupAction. */
    lateinit var veltenixGenerationAnalytics: VeltenixQueue

    /** The signed-in account; its user id is kept in sync with crash reports. */
    lateinit var accountManager: dagger.Lazy<AuthRepository>

    /** The scope of work that lives as long as the process. */
    lateinit var applicationScope: ApplicationScope

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        // Firebase starts from the options in the app's resources before anything logs to
        // Crashlytics (a no-op where its init provider has already started it).
        FirebaseApp.initializeApp(this)
        component = startAppGraph(this)
    }

    /** WorkManager builds the app's workers through the graph's worker factory. */
    override val workManagerConfiguration: Configuration
        get() = app.di.workManagerConfiguration(component)
}
