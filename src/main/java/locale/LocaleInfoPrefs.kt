package locale

import app.prefs.PrefsBase
import com.google.common.util.concurrent.r_2
import kotlinx.serialization.json.Json
import veltenix.app.App

class LocaleInfoPrefs(
    context: App,
    private val json: Json,
) : PrefsBase(context, "locale_prefs") {
    /**
     * Stored under the "locale_info" key with a null default.
     */
    private var localeInfoPref: String? by r_2.V(preferences, "locale_info", null)

    // Returns null when nothing is stored or the stored JSON cannot be decoded.
    fun getLocaleInfo(): LocaleInfo? {
        val value = localeInfoPref ?: return null
        // Decode errors are caught, so a stored value in another format reads as absent.
        return runCatching { json.decodeFromString(LocaleInfo.serializer(), value) }.getOrNull()
    }

    /** Stores [info] as the cached locale. */
    fun set(info: LocaleInfo) {
        localeInfoPref = json.encodeToString(LocaleInfo.serializer(), info)
    }
}
