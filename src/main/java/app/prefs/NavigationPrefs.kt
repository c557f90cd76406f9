package app.prefs

import com.google.common.util.concurrent.r_2
import veltenix.app.App

class NavigationPrefs(context: App) : PrefsBase(context, "navigation_prefs") {
    /**
     * Both flags read false until written, so a fresh install has passed neither screen.
     */
    private val getStartedScreenPassedPref = r_2.V(prefs, "get_started_screen_passed", false)
    var getStartedScreenPassed by getStartedScreenPassedPref

    private val createProfileScreenPassedPref = r_2.V(prefs, "create_profile_screen_passed", false)
    var createProfileScreenPassed by createProfileScreenPassedPref
}
