/*
 * Implements ScreenNavigator and DialogNavigator over one DirectionNavigator, keeping the
 * NavController as a public property. Dialog requests go to a DialogResultNavigator bound to
 * dialogResultRecipient, and an ActivityNavigator is built from the activity and the same
 * DirectionNavigator. The two helpers share that dispatcher but hold no other state in common
 * here.
 */
package app.navigation.bindings

import android.app.Activity
import android.os.Parcelable
import app.dispatch.ActivityNavigator
import app.dispatch.DialogResultNavigator
import app.navigation2.NavResultListener
import app.params.DialogNavigator
import app.screens3.ScreenNavigator
import androidx.navigation.NavController
import navigation.DirectionNavigator
import text.ProgressText
import text.TextResource

class NavControllerDialogRouter(
    val destinationsNavigator: DirectionNavigator,
    dialogResultRecipient: NavResultListener,
    activity: Activity,
val navController: NavController
) : ScreenNavigator, DialogNavigator {

    val activityNavigator = ActivityNavigator(activity, destinationsNavigator)



    /**
     * Set during construction. showDialog can only be reached on the finished object, so moving
     * this property above or below the method does not change what the method sees.
     */
    val dialogResultNavigator = DialogResultNavigator(
        dispatcher = destinationsNavigator,
        listener = dialogResultRecipient
    )

    /**
     * This is a pure pass-through. Null texts, errorCode, cooldownMs and secondaryDialogResult
     * reach DialogResultNavigator exactly as given.
     */
    override fun showDialog(
        id: String,
        title: TextResource,
        text: ProgressText?,
        message: ProgressText?,
        details: ProgressText?,
        errorCode: Long?,
        cooldownMs: Long?,
        secondaryDialogResult: Parcelable?
    ) {
        dialogResultNavigator.navigateToDialog(
            id = id,
            title = title,
            text = text,
            message = message,
            details = details,
            errorCode = errorCode,
            cooldownMs = cooldownMs,
            secondaryDialogResult = secondaryDialogResult
        )
    }
}
