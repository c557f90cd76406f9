/*
 * Backs DialogNavigator and ListItemStyle with one DirectionNavigator, held under the property
 * name navigator rather than destinationsNavigator. showDialog forwards each argument by name to a
 * DialogResultNavigator bound to dialogResultRecipient, and an ActivityNavigator over the same
 * navigator and activity is exposed alongside.
 */
package app.navigation.bindings

import android.app.Activity
import android.os.Parcelable
import app.dispatch.ActivityNavigator
import app.dispatch.DialogResultNavigator
import app.navigation2.NavResultListener
import app.onboarding.ListItemStyle
import app.params.DialogNavigator
import navigation.DirectionNavigator
import text.ProgressText
import text.TextResource

class NavigatorDialogRouter (val navigator: DirectionNavigator,

    dialogResultRecipient: NavResultListener,
    activity: Activity
) : DialogNavigator, ListItemStyle {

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

    val activityNavigator = ActivityNavigator(activity, navigator)

    /**
     * Declared after showDialog but set during construction, so any call to showDialog on the
     * built object finds it initialized.
     */
    val dialogResultNavigator = DialogResultNavigator(
        dispatcher = navigator,
        listener = dialogResultRecipient
    )
}
