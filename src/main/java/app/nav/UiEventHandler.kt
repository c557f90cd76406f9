/*
 * Turns one profile-creation effect into a navigation call or an error dialog. The three
 * navigation effects need the handler to be a DialogNavRouter, so another DialogEventSender works
 * only for ShowDialog. The effect and handler are fixed at construction, and each run call handles
 * that one effect again.
 */
package app.nav

import app.dialogs.sendEvent
import app.navigation.bindings.DialogNavRouter
import app.routing.navigateToRoute
import profile.state.NavigateBack
import profile.state.OpenOnboarding
import profile.state.OpenReshootsScreen
import profile.state.ProfileEffect
import profile.state.ShowDialog
import app.onboarding.destinations.ChoosePhotosDestination
import app.navigation6.ReshootsScreen

// Routes profile creation effects to navigation or to an error dialog.
class UiEventHandler(
    private val event: ProfileEffect,
    private val handler: DialogEventSender
) {
    fun run() {
        when (event) {
            // The cast throws if the handler is not a DialogNavRouter.
            NavigateBack -> (handler as DialogNavRouter).activityNavigator.navigateBack()
            OpenReshootsScreen -> {
                val router = handler as DialogNavRouter
                // Opens the reshoots screen with false as its argument; inside the options block,
                // this is the navigation builder.
                router.destinationsNavigator.navigate(ReshootsScreen(false)) {
                    router.popUpToOutHome(this)
                }
            }

            // Goes through the route helper rather than navigate with a builder, so no pop-up rule
            // is applied here.
            OpenOnboarding -> (handler as DialogNavRouter).destinationsNavigator.navigateToRoute(ChoosePhotosDestination)
            is ShowDialog -> handler.sendEvent(
                "CreateProfileError",
                title = event.title,
                message = event.message,
                confirmButtonText = event.confirmButtonText,
                parcelablePayload = event.parcelablePayload
            )
        }
    }
}
