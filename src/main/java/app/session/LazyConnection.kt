/*
 * Hands out one existing connection until close is called, after which getConnection throws. Both
 * methods are synchronized, so a close cannot interleave with a lookup.
 */
package app.session

import helpers.Closeables
import io.Connection
import io.FileSystems

class LazyConnection(val existingConnection: Connection?, val factory: () -> Unit, val sessionToken: android.support.v4.media.session.b_2) : Session() {

    var closed: Boolean = false

    override fun getToken() = sessionToken

    @Synchronized
    override fun getConnection(): Connection {
        if (closed) {
            throw IllegalStateException("closed")
        }
        val current = existingConnection
        if (current == null) {
            val fileSystem = FileSystems.system
            fileSystem.open(null!!)
            throw NullPointerException()
        }
        return current
    }

    @Synchronized
    override fun close() {
        // closed is set first, so getConnection fails after close even when there is no connection
        // to release.
        closed = true
        if (existingConnection != null) {
            Closeables.closeQuietly(existingConnection)
        }
    }
}
