/*
 * Reads the update configuration as a JSON string from remote config and decodes it into
 * UpdateConfig.
 */
package app.update3

import app.logging.Logger2
import appstatus.data.UpdateConfig
import kotlinx.coroutines.CoroutineScope

class FetchUpdateConfig(
    private val repository: AppConfigRepository,
) {

    suspend operator fun invoke(scope: CoroutineScope): UpdateConfig {
        return try {
            val config = repository.remoteConfig
                .getString("android_app_update_config")
            repository.json.decodeFromString(UpdateConfig.serializer(), config)
        } catch (e: Exception) {
            Logger2.logException(e, "problem to parse android_app_update_config")
            AppConfigRepository.DEFAULT_CONFIG
        }
    }
}
