/*
 * Routes two flows over one DirectionNavigator: result dialogs go through a DialogResultNavigator
 * bound to a single listener, and the paywall goes through a DialogFlow that takes a list of
 * listeners. showDialog passes its arguments unchanged to the dialog helper, and the paywall
 * helper is exposed as a property. Both activity and destinationsNavigator stay public properties,
 * and an ActivityNavigator is built from them.
 */
package app.navigation.bindings

import android.app.Activity
import android.os.Parcelable
import app.dispatch.ActivityNavigator
import app.dispatch.DialogFlow
import app.dispatch.DialogResultNavigator
import app.navigation2.NavResultListener
import app.navigation7.PaywallDialogNavigator
import app.params.DialogNavigator
import navigation.DirectionNavigator
import text.ProgressText
import text.TextResource

class ActivityPaywallRouter(

    val activity: Activity,
    val destinationsNavigator: DirectionNavigator,
    dialogResultRecipient: NavResultListener,
    paywallResultRecipients: List<NavResultListener>
) : DialogNavigator, PaywallDialogNavigator {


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

    /**
     * The named arguments show the DialogFlow order that other bindings here use positionally:
     * dispatcher first, then the listener list. An empty list is passed on as given.
     */
    val paywallNavigator = DialogFlow(
        dispatcher = destinationsNavigator,listeners = paywallResultRecipients
    )


}
