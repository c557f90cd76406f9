package app.remoteconfig

import kotlinx.coroutines.CoroutineScope

/**
 * The repository's work in the application scope: fetch and activate until it succeeds, then
 * fetch again every fetch interval. [unused] is the slot of the coroutine's own continuation.
 */
class ConfigLaunch(private val repository: RemoteConfigRepository, private val unused: Any?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.initializeWithRetry()
        repository.fetchAndActivate()
    }
}
