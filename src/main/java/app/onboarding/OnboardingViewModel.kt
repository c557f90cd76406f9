/*
 * Drives the onboarding screen. UI actions arrive through handleEvent or handleAction, and the
 * back, legal and privacy actions become plain effects. The start, permission and confirmed-retry
 * paths all end in acceptTermsAndPrivacy. That routine sets the state to loading and asks the auth
 * repository for a user id. On success it marks the terms and the privacy policy as given, records
 * that the get-started screen was passed and emits the effect to go to the main screen. On failure
 * it sets a failed state and usually asks for the login-failed dialog.
 */
package app.onboarding

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.auth.AuthRepository
import dispatchers.AppDispatchers
import dispatchers.DispatchersProvider
import app.core.models.ConsentTopic
import app.legal.LegalNotificationState
import app.onboarding.model.OnboardingAction
import app.onboarding.model.OnboardingActionBack
import app.onboarding.model.OnboardingActionLegal
import app.onboarding.model.OnboardingActionLoginFailure
import app.onboarding.model.OnboardingActionPrivacy
import app.onboarding.model.OnboardingActionStart
import app.onboarding.model.OnboardingState
import app.onboarding.model.PermissionToggleEvent
import app.prefs.NavigationPrefs
import app.state.StateViewModel
import mvi.UiAction
import app.ui.helpers3.UiHelpers
import legal.LegalRepository
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.PermissionEventParams
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnboardingViewModel(
  @JvmField val legalRepository: LegalRepository,
  private val navigationPrefs: NavigationPrefs,
  private val dispatchersProvider: DispatchersProvider,
  private val accountManager: AuthRepository,
  private val permissionsProvider: LegalNotificationState,
  analytics: Analytics,
) : StateViewModel<OnboardingState>(OnboardingState(false)) {

  private val subscriptionTracker = SubscriptionScreenTracker(analytics)

  override fun handleEvent(event: UiAction) {
    // Any UiAction that is not an OnboardingAction makes this cast throw ClassCastException.
    handleAction(event as OnboardingAction)
  }

  fun handleAction(action: OnboardingAction) {
    when (action) {
      OnboardingActionBack -> emitEffect { OnboardingEffectGoBack }
      OnboardingActionLegal -> emitEffect { OnboardingEffectOpenLegal }
      OnboardingActionPrivacy -> emitEffect { OnboardingEffectOpenPrivacy }
      is OnboardingActionLoginFailure -> {
        val result = action.result
        // Only a confirmed press on the dialog with this id retries; a dismissal or any other
        // dialog id does nothing.
        viewModelScope.launch {
          if (result.dialogId == "OnboardingGetStartedLoginFailed"
            && result.isConfirmation) {
            acceptTermsAndPrivacy()
          }
        }
      }
      is PermissionToggleEvent -> {
        val allowed = action.allowed
        viewModelScope.launch {
          subscriptionTracker.analytics.sessionEventSender.send(
            AnalyticsEvent.PERMISSION_TAP,
            AnalyticsEventParams(permission = PermissionEventParams(allowed))
          )
          // A denial still continues onboarding; the stored notification flag is the only thing
          // that differs.
          if (allowed) {
            permissionsProvider.notificationsAllowed.value = true
          }
          acceptTermsAndPrivacy()
        }
      }
      OnboardingActionStart ->
        viewModelScope.launch {
          // From Android 13 (TIRAMISU), notifications need a runtime permission, so a request
          // effect is emitted; on older versions notifications count as allowed and acceptance
          // starts at once.
          if (UiHelpers.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            subscriptionTracker.analytics.sessionEventSender.send(
              AnalyticsEvent.PERMISSION_OPEN,
              AnalyticsEventParams(permission = PermissionEventParams(true))
            )
            emitEffect { OnboardingEffectNotificationsPermission }
          } else {
            permissionsProvider
              .notificationsAllowed
              .value = true
            acceptTermsAndPrivacy()
          }
        }
    }
  }

  private suspend fun acceptTermsAndPrivacy() {
    // dispatchersProvider must be an AppDispatchers or the cast throws, and the whole request and
    // save run on its io dispatcher.
    return withContext((dispatchersProvider as AppDispatchers).io) {
      updateState { OnboardingStateLoading }
      val resultId = accountManager.requestUserId()
      resultId.onSuccess {
        updateState { OnboardingStateFinished }

        // Both legal entries are fetched, copied with isGiven set to true and saved in a single
        // acceptLegals call.
        listOf(
          legalRepository.getLegal(ConsentTopic.TERMS_AND_CONDITIONS),
          legalRepository.getLegal(ConsentTopic.PRIVACY_POLICY)
        )
          .map { it.copy(isGiven = true) }
          .let { legalRepository.acceptLegals(it) }

        // This flag is set only after a successful user id request, so a failed request leaves it
        // unset.
        navigationPrefs.getStartedScreenPassed = true
        emitEffect { OnboardingEffectNavigateMain }
      }
      resultId.exceptionOrNull()
        ?.let { exception ->
          updateState { OnboardingStateFailed }
          // A cancelled request still leaves the state Failed but emits no dialog effect.
          if (exception is CancellationException) return@withContext
          emitEffect { OnboardingEffectShowLoginFailed }
        }
    }
  }
}
