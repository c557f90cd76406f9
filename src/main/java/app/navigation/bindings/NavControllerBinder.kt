/*
 * Satisfies UploadFlowNavigator with no overrides. It holds the NavController and
 * DirectionNavigator as properties and builds an ActivityNavigator and a paywall DialogFlow over
 * that same DirectionNavigator, passing the listener list through.
 */
package app.navigation.bindings

import android.app.Activity
import app.dispatch.ActivityNavigator
import app.dispatch.DialogFlow
import app.navigation2.NavResultListener
import app.uploadflow.UploadFlowNavigator
import androidx.navigation.NavController
import navigation.DirectionNavigator

class NavControllerBinder(
    val navController: NavController,
    val destinationsNavigator: DirectionNavigator,
    activity: Activity,

    paywallResultRecipients: List<NavResultListener>
) : UploadFlowNavigator {
    val activityNavigator = ActivityNavigator(activity, destinationsNavigator)

    val paywallNavigator = DialogFlow(destinationsNavigator,
        paywallResultRecipients)
}
