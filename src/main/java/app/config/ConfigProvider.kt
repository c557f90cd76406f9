package app.config

import app.remoteconfig.ConfigStatus
import kotlinx.coroutines.flow.Flow

/** The app's remote config values by key (Firebase Remote Config with its in-app defaults). */
interface ConfigProvider {
    /** The keys that have a value. */
    fun getKeys(): Set<String>

    /** The state of the remote config, new on each fetch. */
    fun getConfigFlow(): Flow<ConfigStatus>

    /** The value of [key] as a string, "" when the key has no value. */
    fun getString(key: String): String
}
