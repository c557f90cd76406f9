package configsource

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The remote config values for the debug menu: every key of the default Firebase Remote Config
 * instance (activated values, else in-app defaults), in key order, each as a ConfigSource.
 */
class RemoteConfigSource {

    /** Emits a snapshot of all remote values each time it is collected. */
    val values: Flow<Map<String, ConfigSource>> = flow {
        val all = FirebaseRemoteConfig.getInstance().all
        emit(all.keys.sorted().associateWith { ConfigSource(all.getValue(it).asString()) })
    }
}
