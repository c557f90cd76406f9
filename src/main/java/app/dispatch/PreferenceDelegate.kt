package app.dispatch

import android.content.SharedPreferences
import app.prefs.PreferenceFilterCollector
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * One value in a SharedPreferences file, stored under [key], read as [defaultValue] while nothing
 * is stored. The value's type follows the default: String, Int, Long, Float, Boolean or a String
 * set; a null default stores a String.
 */
class PreferenceDelegate<T>(
    val prefs: SharedPreferences,
    val key: String,
    val defaultValue: T,
) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = readValue(prefs, key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        @Suppress("UNCHECKED_CAST")
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            else -> throw IllegalArgumentException("Unsupported preference type for $key: ${value!!::class.java}")
        }
        editor.apply()
    }

    /** The current value, then the new value after every change of this key. */
    @Suppress("UNCHECKED_CAST")
    fun asFlow(): Flow<T> {
        // Emits null first (read as "current value"), then each changed key.
        val keys: Flow<Any?> = callbackFlow {
            send(null)
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
                if (changed != null) trySend(changed)
            }
            prefs.registerOnSharedPreferenceChangeListener(listener)
            awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
        }
        val delegate = this
        return flow<Any?> {
            keys.collect(PreferenceFilterCollector(PreferenceFilterCollector(this, delegate, 1), delegate, 0))
        } as Flow<T>
    }

    companion object {
        /** Reads key from prefs with the type of defaultValue; defaultValue when absent. */
        @Suppress("UNCHECKED_CAST")
        fun <T> readValue(prefs: SharedPreferences, key: String, defaultValue: T): T {
            if (!prefs.contains(key)) return defaultValue
            return when (defaultValue) {
                null, is String -> prefs.getString(key, defaultValue as String?)
                is Int -> prefs.getInt(key, defaultValue)
                is Long -> prefs.getLong(key, defaultValue)
                is Float -> prefs.getFloat(key, defaultValue)
                is Boolean -> prefs.getBoolean(key, defaultValue)
                is Set<*> -> prefs.getStringSet(key, defaultValue as Set<String>)
                else -> throw IllegalArgumentException("Unsupported preference type for $key")
            } as T
        }
    }
}
