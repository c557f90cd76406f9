/*
 * Deferred action bound to a CreateProfileViewModel. For the create-profile kind, it reads the
 * intention and the selected gender only when invoke runs, so the request reflects the selection
 * at that moment. It returns an OpenCreateProfileScreen event wrapping a CreateProfile or
 * CreateProfileAndVeltenix request.
 */
package app.feature.veltenix

import app.core.models.Gender
import app.nav.CreateProfile
import app.nav.CreateProfileAndStartVeltenix as CreateProfileAndVeltenix
import app.nav.CreateProfileRequest
import app.profile.state.BackClicked
import app.profile.state.GenderState
import app.profile.state.OpenCreateProfileScreen

// kind 0 sends a back click to the view model, any other kind builds the create-profile effect
class ViewModelThunk(val viewModel: CreateProfileViewModel, val kind: Int) : () -> Any {
  override fun invoke(): Any {
    if (this.kind == 0) {
      val createProfileViewModel: CreateProfileViewModel = this.viewModel
      createProfileViewModel.handleAction(BackClicked)
      return Unit
    } else {
      val createProfileViewModel2: CreateProfileViewModel = this.viewModel
      val kclass: Intention = createProfileViewModel2.intention
      val state = createProfileViewModel2.state
      val request: CreateProfileRequest
      if (kclass is CreateProfileIntention) {
        // A gender must already be selected; if it is null, the !! throws NullPointerException.
        val gender: Gender? = (state.value as GenderState).selectedGender
        request = CreateProfile(kclass.goodPhotoUris, gender!!)
      } else if (kclass is CreateProfileAndStartVeltenix) {
        val gender: Gender? = (state.value as GenderState).selectedGender
        // The bad-photo info and selected faces are carried over so the request holds everything
        // the intention held.
        request = CreateProfileAndVeltenix(
          kclass.goodPhotoUris, gender!!, kclass.uploadedBadPhotoInfo, kclass.selectedFaces
        )
      } else throw NoWhenBranchMatchedException()
      return OpenCreateProfileScreen(request)
    }
  }
}
