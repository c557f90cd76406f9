package app.config

/** A part of the app that adds its own in-app defaults to the remote config's. */
interface ConfigSource {
    /** Default values by remote config key. */
    fun getExtras(): Map<String, Any?>
}
