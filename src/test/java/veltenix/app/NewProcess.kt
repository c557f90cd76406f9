package veltenix.app

import app.logging.Logger2
import com.google.firebase.FirebaseApp
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The host's part: each test's app starts as in a new process. Robolectric keeps static state
 * from one test to the next, so the log trees and the Firebase apps that an earlier test's app
 * started are dropped before the next app is created.
 */
class NewProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        Logger2.loggers.clear()
        FirebaseApp.clearInstancesForTest()
    }
}
