package flipper

import com.facebook.flipper.core.FlipperConnection
import com.facebook.flipper.core.FlipperPlugin
import dispatchers.DispatchersProvider

/** The Flipper desktop plugin for the app's analytics; it holds the connection while one is open. */
class AnalyticsFlipperPlugin(val dispatchersProvider: DispatchersProvider) : FlipperPlugin {
    var connection: FlipperConnection? = null
        private set

    override fun getId(): String = "Analytics"

    override fun onConnect(connection: FlipperConnection) {
        this.connection = connection
    }

    override fun onDisconnect() {
        connection = null
    }

    override fun runInBackground(): Boolean = true
}
