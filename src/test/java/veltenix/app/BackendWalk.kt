package veltenix.app

import backend.BackendStandIn
import org.junit.AfterClass
import org.junit.BeforeClass

/**
 * A walk through the running app against the backend stand-in: it starts before Robolectric creates
 * the App of the class's first test, so the app's graph is built against it, and closes after the last.
 */
abstract class BackendWalk {
    companion object {
        lateinit var backend: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendStandIn.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.close()
    }
}
