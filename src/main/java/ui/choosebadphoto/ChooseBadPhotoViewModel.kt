/*
 * Holds the choose-bad-photo screen state and turns user actions into one-shot effects that
 * ChooseBadPhotoActionHandler consumes. The onboarding flag read from saved state decides the
 * initial state and is carried into the Uri2 effect. It is also passed to the analytics wrapper,
 * which records screen-shown, privacy-policy and dismiss events.
 */
package ui.choosebadphoto

import androidx.lifecycle.SavedStateHandle
import app.analytics.Analytics
import app.core.models.ConsentTopic
import contract.BadPhotoAction
import contract.BadPhotoEffect
import contract.CancelEvent
import contract.ConfirmEvent
import contract.ConsentAccepted
import contract.ConsentToggled
import contract.DismissTapped
import contract.ItemSource
import contract.PhotoPicked
import contract.PrivacyPolicyTapped
import contract.SkipEvent
import contract.Uri2
import holder.ActivityDelegate
import legal.LegalRepository
import mvi.UiAction
import veltenix.app.feature.veltenix.screens.choosebadphoto.ChooseBadPhotoInputParams
import app.state.StateViewModel

/**
 * The initial state inverts the flag: with isOnboardingFlow true, showConsentAsAllowed is false,
 * and with it false, showConsentAsAllowed is true.
 */
internal class ChooseBadPhotoViewModel(
    savedStateHandle: SavedStateHandle,
    analytics: Analytics,
    private val legalRepository: LegalRepository,
) : StateViewModel<ItemSource>(
        ItemSource(showConsentAsAllowed = !readInputParams(savedStateHandle).isOnboardingFlow),
    ) {

    private val params = readInputParams(savedStateHandle)

    /**
     * Property initializers and init blocks run in declaration order, so the holder is filled
     * before init reports the screen as shown.
     */
    private val analyticsHolder = ActivityDelegate().apply {
        value = ChooseBadPhotoAnalytics(analytics, params.isOnboardingFlow)
    }

    init {
        (analyticsHolder.value as ChooseBadPhotoAnalytics).onScreenShown()
    }

    override fun handleEvent(event: UiAction) {
        // Throws if the event is not a BadPhotoAction.
        onAction(event as BadPhotoAction)
    }

    fun onAction(action: BadPhotoAction) {
        when (action) {
            is ConsentAccepted ->
                if (action.isAccepted) sendEffect { ConfirmEvent }

            is PhotoPicked -> {
                val uri = action.uri
                sendEffect { Uri2(uri, params.isOnboardingFlow) }
            }

            PrivacyPolicyTapped -> {
                (analyticsHolder.value as ChooseBadPhotoAnalytics).onPrivacyPolicyTapped(null)
                // If consent is already recorded for the embeddings privacy policy, the action
                // confirms directly. Otherwise the skip effect routes to the biometric consent
                // screen.
                if (legalRepository.getLegal(ConsentTopic.PRIVACY_POLICY_EMBEDDINGS).isGiven) {
                    sendEffect { ConfirmEvent }
                } else {
                    sendEffect { SkipEvent }
                }
            }

            DismissTapped -> {
                (analyticsHolder.value as ChooseBadPhotoAnalytics).onDismissTapped(null)
                sendEffect { CancelEvent }
            }

            is ConsentToggled ->
                if (action.isChecked) sendEffect { ConfirmEvent }
        }
    }

    companion object {
        private fun readInputParams(savedStateHandle: SavedStateHandle): ChooseBadPhotoInputParams {
            // A missing key and a non-Boolean value both reach the exception.
            val isOnboardingFlow = savedStateHandle.get<Any?>("isOnboardingFlow") as? Boolean
                ?: throw RuntimeException("'isOnboardingFlow' argument is mandatory, but was not present!")
            return ChooseBadPhotoInputParams(isOnboardingFlow)
        }
    }
}
