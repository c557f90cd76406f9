/*
 * Backs the gender step of profile creation. It builds its starting state from the saved input
 * params, records the chosen gender, and decides whether Continue goes straight to profile
 * creation or first through a paywall. Actions enter through handleEvent, update the profile and
 * state, log analytics and leave as effects. The gender stored in state is what ViewModelThunk
 * later reads to build the create-profile request.
 */
package app.feature.veltenix

import app.params.readInputParams
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.config.PlacementConfigSource
import app.nav.ActionFactory
import app.profile.mapping.toProfileGender
import app.profile.state.BackClicked
import app.profile.state.ContinueClicked
import app.profile.state.GenderButtonSelected
import app.profile.state.GenderState
import app.profile.state.IntState
import app.profile.state.OpenPaywall
import app.profile.state.PaywallResultReturned
import app.profile.state.ProfileAction
import app.state.StateViewModel
import mvi.UiAction
import app.ui.button.ButtonColor
import billing.subscription.checkSubscription
import text.TextResource
import app.ui.toolbar.ToolbarState
import app.ui.toolbar.ValueChange
import billing.subscription.SubscriptionRepository
import kotlinx.coroutines.launch
import paywall.PaywallPlacement.CreateProfile
import purchase.SubscriptionPurchased
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.Profile
import veltenix.app.feature.createprofile.screens.gender.GenderInputParams

/**
 * The starting state is built from the input params in the saved state. Only a
 * CreateProfileIntention gets a toolbar with an extra button; any other intention gets the plain
 * toolbar.
 */
class CreateProfileViewModel(
  savedStateHandle: SavedStateHandle,
  val billingRepository: SubscriptionRepository,
  val paywallConfig: PlacementConfigSource,
  analytics: Analytics
) : StateViewModel<GenderState>(
  GenderState(
    null,
    readInputParams(savedStateHandle, GenderInputParams.CREATOR).intention.goodPhotoUris,
    false,
    if (readInputParams(savedStateHandle, GenderInputParams.CREATOR).intention is CreateProfileIntention)
      ToolbarState(
        true,
        TextResource(2131820656),
        listOf(ValueChange(0, 2131230946, 8, ButtonColor.Default))
      )
    else
      ToolbarState(true)
  )
) {

  /**
   * This is read from the same saved state as the initial state, so it matches the intention that
   * chose the toolbar.
   */
  val intention: Intention = readInputParams(savedStateHandle, GenderInputParams.CREATOR).intention
  val analyticsTracker: GenderAnalyticsHolder = GenderAnalyticsHolder(analytics)
  /**
   * The only non-null argument is the number of good photos, so 3 photos start the profile with 3
   * and nothing else set.
   */
  var profile: Profile = Profile(null, null, intention.goodPhotoUris.size, null)

  init {
    (analyticsTracker.tracker as GenderAnalytics).onScreenShown()
  }

  override fun handleEvent(event: UiAction) {
    // Any event that is not a ProfileAction fails this cast and throws.
    handleAction(event as ProfileAction)
  }

  fun handleAction(action: ProfileAction) {
    when {
      action == BackClicked -> {
        (analyticsTracker.tracker as GenderAnalytics).onBackClicked(profile)
        emitEffect(ActionFactory(4))
      }

      action == ContinueClicked -> {
        // The work runs in viewModelScope because the subscription check and the config fetch
        // suspend. The coroutine is cancelled along with the view model.
        viewModelScope.launch {
          (analyticsTracker.tracker as GenderAnalytics).onContinueClicked(profile)

          // Subscribers skip the paywall. The kind-1 thunk builds the create-profile navigation
          // from the intention and the selected gender.
          if (billingRepository.checkSubscription()) {
            emitEffect(ViewModelThunk(this@CreateProfileViewModel, 1))
            return@launch
          }
          val paywallType = paywallConfig.fetchConfig(CreateProfile)
          // If this placement has no paywall config, the user proceeds exactly as a subscriber
          // would.
          if (paywallType != null) {
            emitEffect { OpenPaywall(paywallType) }
          } else {
            emitEffect(ViewModelThunk(this@CreateProfileViewModel, 1))
          }
        }
      }

      action is GenderButtonSelected -> {
        val gender = action.gender
        // The profile is replaced by a copy, so this event and later analytics calls see the new
        // gender.
        val updatedProfile = profile.copy(gender = gender.toProfileGender())
        profile = updatedProfile
        (analyticsTracker.analytics as Analytics).events
          .track(AnalyticsEvent.GENDER_TAP, AnalyticsEventParams(profile = updatedProfile))
        // The state keeps the raw gender, which the thunk reads. The profile keeps the mapped
        // value used for analytics.
        updateState { state -> (state as GenderState).copy(selectedGender = gender) }
      }

      action is PaywallResultReturned -> {
        val result = action.paywallResult
        // Any other result, such as closing the paywall without buying, emits nothing and leaves
        // the user on this screen.
        if (result is SubscriptionPurchased || result.isSubscribed()) {
          emitEffect(ViewModelThunk(this, 1))
        }
      }

      action is IntState -> {
        // Only a value of 0 triggers an effect; every other value is ignored.
        if (action.value == 0) {
          emitEffect(ActionFactory(3))
        }
      }

      else -> throw NoWhenBranchMatchedException()
    }
  }
}
