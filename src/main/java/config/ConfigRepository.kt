package config

import app.config.ConfigProvider
import app.settings.LocalConfigProvider

/**
 * The app's config values: the remote config, with the debug menu's local overrides in its place
 * while local config is enabled ("local_config_enabled") and a key has an override.
 */
class ConfigRepository(
    private val remote: ConfigProvider,
    private val local: LocalConfigProvider,
) : ConfigProvider by remote {

    override fun getString(key: String): String {
        val prefs = local.prefs
        if (prefs.getBoolean("local_config_enabled", false) && prefs.contains(key)) {
            prefs.all[key]?.let { return it.toString() }
        }
        return remote.getString(key)
    }
}
