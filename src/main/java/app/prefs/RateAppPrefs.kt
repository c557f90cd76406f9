package app.prefs

import com.google.common.util.concurrent.r_2
import veltenix.app.App

class RateAppPrefs(context: App) : PrefsBase(context, "rate_app_prefs") {
    private val wasRateAppShownPref = r_2.V(prefs, "was_rate_app_shown", false)
    var wasRateAppShown by wasRateAppShownPref

    /**
     * The counter starts at 0 and is kept apart from wasRateAppShown, which starts false.
     */
    private val numberOfSeenResultsPref = r_2.V(prefs, "number_of_seen_results", 0)
    var numberOfSeenResults by numberOfSeenResultsPref

}
