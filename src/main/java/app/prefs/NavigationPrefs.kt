/*
 * Two boolean flags in "navigation_prefs" recording whether the get-started and create-profile
 * screens were passed, both false until set through their delegated properties.
 */
package app.prefs

import app.dispatch.PreferenceDelegate
import veltenix.app.App

class NavigationPrefs(context: App) : PrefsBase(context, "navigation_prefs") {
    private val getStartedScreenPassedPref = PreferenceDelegate(prefs, "get_started_screen_passed", false)
    var getStartedScreenPassed by getStartedScreenPassedPref

    private val createProfileScreenPassedPref = PreferenceDelegate(prefs, "create_profile_screen_passed", false)
    var createProfileScreenPassed by createProfileScreenPassedPref
}
