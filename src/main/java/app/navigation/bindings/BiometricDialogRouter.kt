/*
 * Serves both DialogNavigator and BiometricConsentNavigator over one DirectionNavigator. It takes
 * two listeners with different roles: dialogResultRecipient is bound into the
 * DialogResultNavigator that showDialog forwards to unchanged, while the consent listener is only
 * stored as a public property. An ActivityNavigator over the same activity and DirectionNavigator
 * is also exposed.
 */
package app.navigation.bindings

import android.app.Activity
import android.os.Parcelable
import app.dispatch.ActivityNavigator
import app.dispatch.DialogResultNavigator
import app.navigation2.NavResultListener
import app.params.DialogNavigator
import biometric.BiometricConsentNavigator
import navigation.DirectionNavigator
import text.ProgressText
import text.TextResource

class BiometricDialogRouter(val destinationsNavigator: DirectionNavigator,
    biometricConsentAcceptanceResultRecipient: NavResultListener,
    dialogResultRecipient: NavResultListener,
    activity: Activity
) : DialogNavigator, BiometricConsentNavigator {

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
        // Forwards by name, so reordering the parameters of either method cannot silently swap
        // same-typed arguments such as text, message and details.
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
     * Not passed to dialogResultNavigator; only dialogResultRecipient is bound there.
     */
    val biometricConsentResultRecipient = biometricConsentAcceptanceResultRecipient
}
