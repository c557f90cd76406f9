package app.navigation.bindings

import android.app.Activity
import app.dispatch.ActivityNavigator
import app.dispatch.DialogFlow
import app.feature.veltenix.VeltenixNavigator
import app.navigation2.NavResultListener
import navigation.DirectionNavigator

/**
 * Supplies only an activity navigator and a paywall flow over one DirectionNavigator.
 * VeltenixNavigator relies on interface defaults.
 */
class PaywallDestinationBinder(
    val destinationsNavigator: DirectionNavigator,
    paywallResultRecipients: List<NavResultListener>,
    activity: Activity
) : VeltenixNavigator {

    val activityNavigator = ActivityNavigator(activity, destinationsNavigator)

    val paywallNavigator = DialogFlow(destinationsNavigator,
        paywallResultRecipients)

}
