/*
 * Binds a Kotlin property to one `SharedPreferences` key. The stored type is chosen at runtime
 * from the default when reading, and from the value when writing.
 */
package com.google.common.util.concurrent

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored in [prefs] under [key]; reading a key that was never written gives
 * [default]. Strings (nullable), string sets, booleans, ints, longs and floats are supported;
 * writing null removes the key.
 */
fun <T> preferenceOf(prefs: SharedPreferences, key: String, default: T): ReadWriteProperty<Any?, T> =
    PreferenceDelegate(prefs, key, default)

/**
 * Stateless apart from its constructor arguments; each read and write goes straight to `prefs`.
 */
private class PreferenceDelegate<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val default: T,
) : ReadWriteProperty<Any?, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // The contains check returns the default itself for a missing key, so a nullable default
        // can come back as null.
        if (!prefs.contains(key)) return default
        // Dispatch is on the default's runtime type; a null default falls to the string branch.
        return when (default) {
            is Boolean -> prefs.getBoolean(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            is Set<*> -> prefs.getStringSet(key, default as Set<String>)?.toSet()
            else -> prefs.getString(key, default as String?)
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        // Dispatch is on the written value; any type not listed is stored as its `toString()`
        // text.
        when (value) {
            // Writing null deletes the key, so the next read returns the default.
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            else -> editor.putString(key, value.toString())
        }
        // `apply()` updates the in-memory preferences at once and writes to disk in the
        // background.
        editor.apply()
    }
}
