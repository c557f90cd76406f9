package configsource

import app.remoteconfig.RemoteConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The remote config values for the debug menu: every key of the remote config (activated values,
 * else in-app defaults), in key order, each as a ConfigSource.
 */
class RemoteConfigSource(private val remote: RemoteConfigRepository) {

    /** A snapshot of all remote values, taken again on each change of the remote config's status. */
    val values: Flow<Map<String, ConfigSource>> = remote.getConfigFlow().map {
        remote.getKeys().sorted().associateWith { ConfigSource(remote.getString(it)) }
    }
}
