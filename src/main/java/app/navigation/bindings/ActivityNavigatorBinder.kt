/*
 * Satisfies PagerNavigator with no overrides. It exposes the given DirectionNavigator and an
 * ActivityNavigator built over it with the activity.
 */
package app.navigation.bindings

import android.app.Activity
import app.dispatch.ActivityNavigator
import app.ui.pager.PagerNavigator
import navigation.DirectionNavigator

class ActivityNavigatorBinder(activity: Activity, val navigator: DirectionNavigator) : PagerNavigator {

    val activityNavigator = ActivityNavigator(activity, navigator)


}
