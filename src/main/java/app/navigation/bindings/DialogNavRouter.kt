/*
 * Joins DialogNavigator and AppNavigator over one DirectionNavigator and also holds the
 * NavController as a public property. showDialog forwards unchanged to a DialogResultNavigator
 * bound to dialogResultRecipient, and an ActivityNavigator is built from the activity and the same
 * DirectionNavigator.
 */
package app.navigation.bindings

import android.app.Activity
import android.os.Parcelable
import app.dispatch.ActivityNavigator
import app.dispatch.DialogResultNavigator
import app.nav.AppNavigator
import app.navigation2.NavResultListener
import app.params.DialogNavigator
import androidx.navigation.NavController
import navigation.DirectionNavigator
import text.ProgressText
import text.TextResource

class DialogNavRouter(
    val destinationsNavigator: DirectionNavigator,
    dialogResultRecipient: NavResultListener,
    activity: Activity,
    val navController: NavController
) : DialogNavigator, AppNavigator {
    /**
     * Built before dialogResultNavigator, but neither depends on the other; they only share
     * destinationsNavigator.
     */
    val activityNavigator = ActivityNavigator(activity, destinationsNavigator)

    val dialogResultNavigator = DialogResultNavigator(
        dispatcher = destinationsNavigator,
        listener = dialogResultRecipient
    )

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
        // Named arguments keep the three ProgressText? values text, message and details from being
        // swapped if either signature changes.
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
