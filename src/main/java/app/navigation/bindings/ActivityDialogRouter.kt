/*
 * Wires one DirectionNavigator into two helpers: an ActivityNavigator that also takes the
 * activity, and a DialogResultNavigator that pairs it with the listener for dialog results.
 * showDialog forwards every argument unchanged to the latter, so dialog results reach
 * dialogResultRecipient through that helper.
 */
package app.navigation.bindings

import android.app.Activity
import android.os.Parcelable
import app.dispatch.ActivityNavigator
import app.dispatch.DialogResultNavigator
import app.navigation2.NavResultListener
import app.params.DialogNavigator
import app.cyterio.UiEvent
import navigation.DirectionNavigator
import text.ProgressText
import text.TextResource

class ActivityDialogRouter(
    destinationsNavigator: DirectionNavigator,
    dialogResultRecipient: NavResultListener,
    activity: Activity
) : DialogNavigator, UiEvent {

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
        // Reads dialogResultNavigator, which is declared further down. No initializer here calls
        // this method, so by the time it runs, construction has already set that property.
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

    val activityNavigator = ActivityNavigator(activity, destinationsNavigator)

    val dialogResultNavigator = DialogResultNavigator(
        dispatcher = destinationsNavigator,
        listener = dialogResultRecipient
    )
    /**
     * Re-exposes the constructor parameter as a public property; the same Activity also feeds
     * activityNavigator.
     */
    val activity = activity




}
