/*
 * Stores in "rate_app_prefs" whether the rate-app prompt was shown, default false, and how many
 * results were seen, default 0.
 */
package app.prefs

import app.dispatch.PreferenceDelegate
import veltenix.app.App

class RateAppPrefs(context: App) : PrefsBase(context, "rate_app_prefs") {
    private val wasRateAppShownPref = PreferenceDelegate(prefs, "was_rate_app_shown", false)
    var wasRateAppShown by wasRateAppShownPref

    private val numberOfSeenResultsPref = PreferenceDelegate(prefs, "number_of_seen_results", 0)
    var numberOfSeenResults by numberOfSeenResultsPref

}
