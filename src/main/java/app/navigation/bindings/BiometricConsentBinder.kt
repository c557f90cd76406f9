/*
 * Satisfies ChooseBadPhotoNavigator with no overrides. It builds an ActivityNavigator from the
 * activity and DirectionNavigator and re-exposes both result listeners as properties.
 */
package app.navigation.bindings

import android.app.Activity
import app.dispatch.ActivityNavigator
import app.navigation2.NavResultListener
import navigation.DirectionNavigator
import ui.choosebadphoto.ChooseBadPhotoNavigator

class BiometricConsentBinder(val destinationsNavigator: DirectionNavigator,
    biometricConsentAcceptanceResultRecipient: NavResultListener,
    askToChangePhotoResultRecipient: NavResultListener,
    activity: Activity
) : ChooseBadPhotoNavigator {

    val activityNavigator = ActivityNavigator(activity, destinationsNavigator)

    /**
     * Stored under a shorter name than the constructor parameter,
     * biometricConsentAcceptanceResultRecipient.
     */
    val biometricConsentResultRecipient = biometricConsentAcceptanceResultRecipient
    val askToChangePhotoResultRecipient = askToChangePhotoResultRecipient
}
