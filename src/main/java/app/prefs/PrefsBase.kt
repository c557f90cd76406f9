package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.dispatch.PreferenceDelegate

/** A named SharedPreferences file that subclasses read and write through preference delegates. */
open class PrefsBase(context: Context, name: String) {
    val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** The same file as [prefs]. */
    val preferences: SharedPreferences get() = prefs
}

/** A String? preference under key, reading defaultValue while nothing is stored. */
fun SharedPreferences.stringPreference(key: String, defaultValue: String?): PreferenceDelegate<String?> =
    PreferenceDelegate(this, key, defaultValue)
