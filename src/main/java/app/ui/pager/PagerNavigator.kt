package app.ui.pager

import app.navigation.bindings.ActivityNavigatorBinder
import app.onboarding.destinations.ChoosePhotosDestination

/**
 * Carries out the onboarding pager's continuation events for the screen's navigator binding
 * (ActivityNavigatorBinder, registered for onboarding_values_screen).
 */
interface PagerNavigator {

  operator fun invoke(event: OnboardingContinuationEvent) {
    val binder = this as ActivityNavigatorBinder
    when (event) {
      OnboardingContinuationEvent.ChoosePhotoContinuation ->
        binder.navigator.navigateToRoute(ChoosePhotosDestination)

      OnboardingContinuationEvent.PermissionContinuation -> binder.activityNavigator.navigateBack()
    }
  }
}
