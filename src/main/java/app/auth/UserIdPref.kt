package app.auth

import app.dispatch.PreferenceDelegate
import app.prefs.UserPrefs

/**
 * The backend user id kept in UserPrefs under "user_id" (null until a sign-in succeeded), read and
 * written here because UserPrefs keeps its own userId property private.
 */
internal var UserPrefs.userId: String?
    get() = getUserId2()
    set(value) {
        PreferenceDelegate<String?>(prefs, "user_id", null).setValue(this, ::userId, value)
    }
