package app.update3

import app.config.ConfigProvider
import app.config.ConfigSource
import appstatus.data.UpdateConfig
import dispatchers.DispatchersProvider
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** Reads the in-app update settings from the remote config. */
class AppConfigRepository(
    val remoteConfig: ConfigProvider,
    private val dispatchers: DispatchersProvider,
    val json: Json,
) : ConfigSource {
    /** No in-app defaults: a missing update config reads as [DEFAULT_CONFIG]. */
    override fun getExtras(): Map<String, Any?> = emptyMap()

    /** The remote update config, or [DEFAULT_CONFIG] when it is missing or unreadable. */
    suspend fun fetchUpdateConfig(): UpdateConfig =
        withContext(dispatchers.io) { FetchUpdateConfig(this@AppConfigRepository)(this) }

    companion object {
        /** Used while the remote config has no readable update config. */
        val DEFAULT_CONFIG = UpdateConfig(checkForUpdateFrequencyInSessions = 3, minimumStalenessDays = 3)
    }
}
