package app.dispatch

import android.app.Activity
import navigation.DirectionNavigator

/**
 * Leaves the current screen: pops the nav back stack, or closes the activity when there is
 * nothing left to pop.
 */
class ActivityNavigator(val activity: Activity, val navigator: DirectionNavigator) {

    /**
     * Closes the whole activity, whatever the back stack holds.
     */
    fun finish() {
        activity.finish()
    }

    /**
     * Goes back one screen; on the last screen the activity is closed.
     */
    fun navigateBack() {
        if (!navigator.navController.popBackStack()) {
            activity.finish()
        }
    }
}
