package analyticsconfig

import app.config.ConfigProvider
import app.config.ConfigSource

/**
 * The analytics part of the remote config's in-app defaults (tag 29) and of the user properties
 * (tag 34). No file names an analytics key with a default, so it adds none.
 */
class AnalyticsConfigAdapter(val configProvider: ConfigProvider) : ConfigSource {
    override fun getExtras(): Map<String, Any?> = emptyMap()
}
