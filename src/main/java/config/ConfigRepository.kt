package config

import app.config.ConfigProvider
import app.remoteconfig.ConfigStatus
import app.settings.LocalConfigProvider
import kotlinx.coroutines.flow.Flow

/**
 * The app's config values: the remote config, with the debug menu's local overrides in its place
 * while local config is enabled ("local_config_enabled") and a key has an override.
 */
class ConfigRepository(
    private val remote: ConfigProvider,
    private val local: LocalConfigProvider,
) : ConfigProvider by remote {

    override fun getKeys(): Set<String> = remote.getKeys()

    override fun getConfigFlow(): Flow<ConfigStatus> = remote.getConfigFlow()

    override fun getString(key: String): String {
        val prefs = local.prefs
        if (prefs.getBoolean("local_config_enabled", false) && prefs.contains(key)) {
            prefs.all[key]?.let { return it.toString() }
        }
        return remote.getString(key)
    }
}
