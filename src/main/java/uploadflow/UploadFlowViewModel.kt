package uploadflow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.badphoto.BackEvent
import app.badphoto.FaceSelected
import app.badphoto.PaywallEvent
import app.badphoto.PhotosSelected
import app.config.PlacementConfigSource
import app.state.StateViewModel
import app.uploadflow.state.BackClicked
import app.uploadflow.state.ContinueClicked
import app.uploadflow.state.FaceClicked
import app.uploadflow.state.FaceSelectionState
import app.uploadflow.state.SelectableFace
import app.uploadflow.state.UploadFlowAction
import app.uploadflow.state.UploadPaywallResult
import billing.subscription.SubscriptionRepository
import billing.subscription.hasActiveSubscription
import kotlinx.coroutines.launch
import mvi.UiAction
import paywall.PaywallPlacement.BadPhotoFix
import purchase.SubscriptionPurchased
import text.TextResource
import veltenix.app.R
import veltenix.app.feature.veltenix.screens.choosefaces.ChooseFacesInputParams

/**
 * The view model of the bad-photo upload flow's choose-faces screen, as the graph builds it (id 5):
 * the faces found on the uploaded photo, one of which the user selects. Outside the onboarding flow
 * the selected face goes on to the profile choice; in it, to the good photos, behind the paywall for
 * users without a subscription.
 */
class UploadFlowViewModel(
    val savedStateHandle: SavedStateHandle,
    val subscriptionRepository: SubscriptionRepository,
    val placementConfigSource: PlacementConfigSource,
    val analytics: Analytics,
) : StateViewModel<FaceSelectionState>(initialState(ChooseFacesInputParams.from(savedStateHandle))) {

    private val inputParams = ChooseFacesInputParams.from(savedStateHandle)

    override fun handleEvent(event: UiAction) = onAction(event as UploadFlowAction)

    fun onAction(action: UploadFlowAction) {
        when (action) {
            is FaceClicked -> updateState {
                copy(
                    selectableFaces = selectableFaces.map { SelectableFace(it.face, it.face == action.face) },
                    isContinueEnabled = true,
                )
            }

            ContinueClicked -> viewModelScope.launch { continueWithSelection() }

            BackClicked -> emitEffect { BackEvent }

            is UploadPaywallResult -> {
                // A purchase, or a subscription the user already had, goes on; a cancelled
                // paywall leaves the user on this screen.
                if (action.result is SubscriptionPurchased || action.result.isSkippable()) {
                    emitEffect { PhotosSelected(inputParams.uploadedBadPhotoInfo, selectedFaces()) }
                }
            }
        }
    }

    private suspend fun continueWithSelection() {
        val selectedFaces = selectedFaces()
        if (!inputParams.isOnboardingFlow) {
            emitEffect { FaceSelected(inputParams.uploadedBadPhotoInfo, selectedFaces.first(), inputParams.faces.size) }
            return
        }
        // Subscribers skip the paywall, and so does everyone when no placement config is set.
        val placementConfig =
            if (subscriptionRepository.hasActiveSubscription()) null else placementConfigSource.fetchConfig(BadPhotoFix)
        if (placementConfig != null) {
            emitEffect { PaywallEvent(placementConfig) }
        } else {
            emitEffect { PhotosSelected(inputParams.uploadedBadPhotoInfo, selectedFaces) }
        }
    }

    private fun selectedFaces() = ArrayList(state.value.selectableFaces.filter { it.isSelected }.map { it.face })

    private companion object {
        fun initialState(params: ChooseFacesInputParams) = FaceSelectionState(
            badPhotoUri = params.uploadedBadPhotoInfo.localFileUri,
            generationCount = params.faces.size,
            selectableFaces = params.faces.map { SelectableFace(it, false) },
            isContinueEnabled = false,
            previewImageUrl = params.uploadedBadPhotoInfo.url,
            continueButtonText = TextResource(R.string.button_continue),
        )
    }
}
