package app.config

/** The app's remote config values by key (Firebase Remote Config with its in-app defaults). */
interface ConfigProvider {
    /** The value of [key] as a string, "" when the key has no value. */
    fun getString(key: String): String
}
