/*
 * Serves DialogNavigator and ResultScreenNavigator using only a DialogResultNavigator built from
 * the DirectionNavigator and the dialog listener; showDialog forwards each argument to it
 * unchanged. The NavResultRequest is kept as a public property and is not connected to the dialog
 * helper.
 */
package app.navigation.bindings

import android.os.Parcelable
import app.dispatch.DialogResultNavigator
import app.navigation2.NavResultListener
import app.navigation2.NavResultRequest
import app.params.DialogNavigator
import navigation.DirectionNavigator
import resultscreen.ResultScreenNavigator
import text.ProgressText
import text.TextResource

/**
 * Builds no ActivityNavigator. destinationsNavigator is not a property, so it survives only inside
 * the DialogResultNavigator.
 */
class ResultDialogRouter(
    destinationsNavigator: DirectionNavigator,val resultNavigator: NavResultRequest,
   dialogResultRecipient: NavResultListener
) : DialogNavigator, ResultScreenNavigator {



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
        // The helper is declared below. No initializer calls this method, so it runs only after
        // construction has set the property.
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

    val dialogResultNavigator = DialogResultNavigator(
        dispatcher = destinationsNavigator,
        listener = dialogResultRecipient
    )



}
