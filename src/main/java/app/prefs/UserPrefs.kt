package app.prefs

import app.dispatch.PreferenceDelegate
import veltenix.app.App

/**
 * This class represents user information which we can store.
 */
class UserPrefs(context: App) : PrefsBase(context, "user_prefs") {
    /**
     * A null default means no user id is stored yet; the flow and getUserId2 read this same
     * delegate.
     */
    private val userIdPref: PreferenceDelegate<String?> = PreferenceDelegate(prefs, "user_id", null)
    val userIdFlow = userIdPref.asFlow()
    private var userId by userIdPref

    fun getUserId2(): String? {
        return userId
    }
}
