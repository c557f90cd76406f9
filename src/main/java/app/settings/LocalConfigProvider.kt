package app.settings

import android.content.Context
import android.content.SharedPreferences

/**
 * The debug menu's local config overrides: one SharedPreferences file holding each overridden key
 * (Long, Boolean, Float or String, as written by the edit screen) and the "local_config_enabled"
 * switch.
 */
class LocalConfigProvider(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences("local_config", Context.MODE_PRIVATE)

    /** The same preferences as prefs. */
    val preferences: SharedPreferences get() = prefs

    fun getString(key: String): String? = prefs.getString(key, null)

    /** Stores value under key; null removes the override. */
    fun setString(key: String, value: String?) {
        val editor = prefs.edit()
        if (value != null) editor.putString(key, value) else editor.remove(key)
        editor.apply()
    }
}
