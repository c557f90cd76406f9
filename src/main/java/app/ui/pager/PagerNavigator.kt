package app.ui.pager

import app.navigation.bindings.ActivityNavigatorBinder
import app.onboarding.destinations.ChoosePhotosDestination
import app.params.ParamKey
import app.params.ParamStore
import java.util.UUID
import profile.CreateProfile
import veltenix.app.feature.createprofile.screens.choosephotos.ChoosePhotosInputParams

/**
 * Carries out the onboarding pager's continuation events for the screen's navigator binding
 * (ActivityNavigatorBinder, registered for onboarding_values_screen).
 */
interface PagerNavigator {

  operator fun invoke(event: OnboardingContinuationEvent) {
    val binder = this as ActivityNavigatorBinder
    when (event) {
      OnboardingContinuationEvent.ChoosePhotoContinuation -> {
        // The photos of a new profile: the screen reads its intention from the params stored
        // under the key its route carries.
        val paramKey = ParamKey(UUID.randomUUID().toString())
        ParamStore.saveParams(paramKey, ChoosePhotosInputParams(CreateProfile))
        binder.navigator.navigate(ChoosePhotosDestination(paramKey)) {}
      }

      OnboardingContinuationEvent.PermissionContinuation -> binder.activityNavigator.navigateBack()
    }
  }
}
