/*
 * Persists the last seen session id and skipped-session counter that InAppUpdateManager uses to
 * throttle update prompts.
 */
package app.update2

import com.google.common.util.concurrent.r_2
import veltenix.app.App
import app.prefs.PrefsBase

class UpdatePrefs(context: App) : PrefsBase(context, "app_update_prefs") {
    var lastSessionId: String? by r_2.V(preferences, "lastSessionId", null)

    var sessionsWithoutUpdatePromotion: Int by r_2.V(preferences, "skipped_sessions", Int.MAX_VALUE)
}
