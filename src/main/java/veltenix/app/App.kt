package veltenix.app

import android.app.Application

/**
 * The Application: owns the app's own DI graph and runs the startup work once the process starts.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
