package configdefaults

import app.config.ConfigSource

/** The remote config's static in-app defaults (tag 29); no file names one, so it adds none. */
class StaticConfigSource : ConfigSource {
    override fun getExtras(): Map<String, Any?> = emptyMap()
}
