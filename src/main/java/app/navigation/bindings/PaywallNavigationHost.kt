/*
 * Builds three helpers over one DirectionNavigator: an ActivityNavigator, a DialogResultNavigator
 * bound to the single dialog listener, and a DialogFlow fed the paywall listener list. Only
 * showDialog is implemented, and it forwards unchanged to the dialog helper. The NavController and
 * the NavResultRequest are stored as public properties without being passed to any helper.
 */
package app.navigation.bindings

import dorbetia.DorbeTiaNavigator
import android.app.Activity
import android.os.Parcelable
import app.dispatch.ActivityNavigator
import app.dispatch.DialogFlow
import app.dispatch.DialogResultNavigator
import app.navigation2.NavResultListener
import app.navigation2.NavResultRequest
import app.params.DialogNavigator
import androidx.navigation.NavController
import navigation.DirectionNavigator
import text.ProgressText
import text.TextResource

/**
 * Routes activity launches, result dialogs and the paywall flow through one DirectionNavigator. It
 * overrides no DorbeTiaNavigator member, so that interface is satisfied by its own defaults.
 */
class PaywallNavigationHost(
    val navController: NavController,
    val destinationsNavigator: DirectionNavigator,
    val resultNavigator: NavResultRequest,
    activity: Activity,
    dialogResultRecipient: NavResultListener,
    paywallResultRecipients: List<NavResultListener>
) : DialogNavigator, DorbeTiaNavigator {

    /**
     * The three helpers are built in declaration order during construction, and none of them reads
     * another, so their order can change freely.
     */
    val activityNavigator = ActivityNavigator(activity, destinationsNavigator)

    val dialogResultNavigator = DialogResultNavigator(
        dispatcher = destinationsNavigator,
        listener = dialogResultRecipient
    )

    /**
     * Positional arguments: the dispatcher comes first, then the listener list.
     */
    val paywallNavigator = DialogFlow(destinationsNavigator,
        paywallResultRecipients)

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
        // Every argument, including nulls, is handed over by name, so this method adds no defaults
        // or checks of its own.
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
