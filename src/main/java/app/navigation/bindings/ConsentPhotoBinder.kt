/*
 * Satisfies VeltenixEventsNavigator with no overrides by exposing helpers built over one
 * DirectionNavigator: an ActivityNavigator and a paywall DialogFlow fed the listener list. The
 * consent and photo-change listeners are not wired into either helper; they are only stored as
 * public properties.
 */
package app.navigation.bindings

import android.app.Activity
import app.dispatch.ActivityNavigator
import app.dispatch.DialogFlow
import app.navigation2.NavResultListener
import app.veltenix.events.VeltenixEventsNavigator
import navigation.DirectionNavigator

class ConsentPhotoBinder(
    val destinationsNavigator: DirectionNavigator,
    activity: Activity,
    biometricConsentAcceptanceResultRecipient: NavResultListener,
    askToChangePhotoResultRecipient: NavResultListener,

    paywallResultRecipients: List<NavResultListener>
) : VeltenixEventsNavigator {


    val activityNavigator = ActivityNavigator(activity, destinationsNavigator)

    val paywallNavigator = DialogFlow(destinationsNavigator,
        paywallResultRecipients)

    val biometricConsentResultRecipient = biometricConsentAcceptanceResultRecipient
    val askToChangePhotoResultRecipient = askToChangePhotoResultRecipient
}
