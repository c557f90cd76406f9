package app.update3

import app.config.ConfigProvider
import appstatus.data.UpdateConfig
import dispatchers.DispatchersProvider
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** Reads the in-app update settings from the remote config. */
class AppConfigRepository(
    val remoteConfig: ConfigProvider,
    private val dispatchers: DispatchersProvider,
    val json: Json,
) {
    /** The remote update config, or [DEFAULT_CONFIG] when it is missing or unreadable. */
    suspend fun fetchUpdateConfig(): UpdateConfig =
        withContext(dispatchers.io) { FetchUpdateConfig(this@AppConfigRepository)(this) }

    companion object {
        /** Used while the remote config has no readable update config. */
        val DEFAULT_CONFIG = UpdateConfig(checkForUpdateFrequencyInSessions = 3, minimumStalenessDays = 3)
    }
}
