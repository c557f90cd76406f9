/*
 * Backs a screen where the user picks one of their profiles and then starts a generation from an
 * uploaded photo and a chosen face. Input params are read from the saved state, the initial state
 * is built from them, and profiles are loaded from the repository on start and again on each
 * repository refresh. Actions move through handleAction: selecting a profile enables the action
 * button, and generating calls createVeltenix. createVeltenix disables the button, requests a
 * thumbnail, sends analytics and then emits either a navigation effect or an error-dialog effect.
 * Confirming that error dialog runs createVeltenix again.
 */
package app.screens3

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.analytics.ChoosePhotosEventHelper
import app.state.StateViewModel
import app.util.loadPreviewData
import mapping.toVeltenixGeneration
import mvi.UiAction
import profiles.findSortedIndex
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import veltenix.app.App
import veltenix.app.feature.veltenix.screens.chooseprofile.ChooseProfileInputParams
import app.profiles.AddNewProfileAction
import app.profiles.ChooseProfileAction
import app.profiles.ChooseProfileState
import app.profiles.DialogResultReturned
import app.profiles.DismissAction
import app.profiles.GenerateAction
import app.profiles.ProfileSelected
import app.profiles.ProfilesSection
import app.profiles.Content
import app.profiles.SelectableProfile
import app.profiles.RetryAction
import veltenix.app.pages.VeltenixRepository
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.ErrorReason
import user.model.VeltenixGeneration
import user.model.ScreenInfo
import user.model.ScreenName

/**
 * Drives profile selection and starts veltenix generation from the uploaded photo and selected face
 * in the saved-state input.
 */
internal class ChooseProfileViewModel(
    savedStateHandle: SavedStateHandle,
    analytics: Analytics,
    private val veltenixRepository: VeltenixRepository,
    private val context: App,
) : StateViewModel<ChooseProfileState>(
    initialState = initialState(ChooseProfileInputParams.ChooseProfileInputParamsParser.parseChooseProfile(savedStateHandle))
) {
    /**
     * These are parsed again from the same handle as the initial state; createVeltenix reads the
     * photo URL, size, face box and face count from them.
     */
    private val params =
        ChooseProfileInputParams.ChooseProfileInputParamsParser.parseChooseProfile(savedStateHandle)
    /**
     * This field shadows the constructor parameter, so analytics.analytics reaches the wrapped
     * Analytics instance.
     */
    private val analytics = ChoosePhotosEventHelper(analytics)

    init {
        this.analytics.effects.start()
        // Load profiles on start
        loadProfiles()
        // Every emission of refreshes starts another loadProfiles, and the collection ends with
        // viewModelScope.
        veltenixRepository.refreshes.onEach { loadProfiles() }.launchIn(viewModelScope)
    }

    override fun handleEvent(event: UiAction) {
        // Any UiAction that is not a ChooseProfileAction makes this cast throw ClassCastException.
        handleAction(event as ChooseProfileAction)
    }

    fun handleAction(action: ChooseProfileAction) {
        when (action) {
            is ProfileSelected -> {
                viewModelScope.launch {
                    val selectedProfileIndex =
                        findSortedIndex(action.profile.id, veltenixRepository)
                    analytics.analytics.sessionEventSender.send(
                        AnalyticsEvent.PROFILE_SELECT_TAP,
                        AnalyticsEventParams(
                            selectedProfileIndex = selectedProfileIndex,
                            screenInfo = ScreenInfo(ScreenName.PROFILE_SELECT_SCREEN)
                        )
                    )
                    // The cast expects the list to be loaded. Enabling the button here is what
                    // makes GenerateAction available, and GenerateAction needs a selected profile.
                    val profiles =
                        (state.value.profilesSection as Content).selectableProfiles
                    updateState { copy(profilesSection = profiles.select(action.profile), isActionButtonEnabled = true) }
                }
            }

            AddNewProfileAction -> {
                analytics.analytics.sessionEventSender.send(
                    AnalyticsEvent.ADD_NEW_PROFILE_TAP,
                    AnalyticsEventParams(screenInfo = ScreenInfo(ScreenName.PROFILE_SELECT_SCREEN))
                )
                emitEffect { ChooseProfileEffect.NavigateToNewProfile }
            }

            GenerateAction -> {
                viewModelScope.launch {
                    val selectedProfileId =
                        (state.value.profilesSection as Content).selectableProfiles.first { it.isSelected }.profile.id
                    val selectedProfileIndex =
                        findSortedIndex(selectedProfileId, veltenixRepository)
                    // The profile index is given to the analytics helper before generation starts.
                    analytics.setProfile(selectedProfileIndex)
                    viewModelScope.launch {
                        createVeltenix()
                    }
                }
            }

            DismissAction -> {
                // The helper's profile is cleared before leaving the screen.
                analytics.updateProfile(null)
                emitEffect { ChooseProfileEffect.NavigateBack }
            }

            RetryAction -> {
                loadProfiles()
            }

            is DialogResultReturned -> {
                val r = action.dialogResult
                // Only a confirmation of this specific dialog retries creation; any other dialog
                // result is ignored.
                if (r.dialogId == "ChooseProfileCreateVeltenixFailed" &&
                    r.isConfirmation
                ) {
                    viewModelScope.launch {
                        createVeltenix()
                    }
                }
            }
        }
    }

    fun loadProfiles() = viewModelScope.launch {
        // Loading is shown on each reload, whether it comes from init, RetryAction or a repository
        // refresh.
        updateState { copy(profilesSection = ProfilesSection.Loading) }
        val profilesResult = veltenixRepository.refreshAll()
        if (profilesResult.isSuccess)
            updateState {
                // Each profile is wrapped as unselected and the button is disabled, so any earlier
                // selection is lost after a reload.
                copy(profilesSection = Content(ArrayList(profilesResult.getOrThrow().map { SelectableProfile(it, false) })), isActionButtonEnabled = false)
            }
        // A Result is either a success or a failure, so exactly one of the two branches updates
        // the state.
        if (profilesResult.isFailure)
            updateState {
                copy(profilesSection = ProfilesSection.Error)
            }
    }

    private suspend fun createVeltenix() {
        // Any exception thrown in this block ends up in onFailure, including the one from
        // getOrThrow below.
        val r = runCatching {
            // The button stays disabled while generation runs, and both outcome branches enable it
            // again.
            updateState { copy(isActionButtonEnabled = false) }
            val uploadedBadPhoto = params.uploadedBadPhotoInfo
            val selectedProfileId =
                (state.value.profilesSection as Content).selectableProfiles.first { it.isSelected }.profile.id
            val selectedProfileIndex =
                findSortedIndex(
                    selectedProfileId,
                    veltenixRepository
                )
            // getOrThrow turns a failed Result into an exception, so the analytics event and the
            // preview load happen only after the thumbnail request succeeds.
            val veltenix = veltenixRepository.generateThumbnail(
                profileId = selectedProfileId,
                imgUrl = uploadedBadPhoto.url,
                size = uploadedBadPhoto.size,
                faceBbox = params.selectedFace.boundingBox
            ).getOrThrow()
            val veltenixEvent = veltenix.toVeltenixGeneration(null)
            // The face count comes from the input params, while selectedFaceIndex is always sent
            // as 1.
            val userPhotoFace =
                VeltenixGeneration(
                    facesCount = params.facesCount,
                    selectedFaceIndex = 1
                )
            analytics.analytics.sessionEventSender.send(
                AnalyticsEvent.CYTERIO_GENERATION_START,
                AnalyticsEventParams(
                    veltenixEvent = veltenixEvent,
                    selectedProfileIndex = selectedProfileIndex,
                    userPhotoFace = userPhotoFace
                )
            )
            // A failed preview load does not fail the creation itself
            runCatching {
                // This inner runCatching absorbs the exception, so the outer block still succeeds.
                context.loadPreviewData(Uri.parse(uploadedBadPhoto.url))
            }
        }
        r.onSuccess {
            updateState { copy(isActionButtonEnabled = true) }
            // Navigation happens only after every step in the block has completed.
            emitEffect { ChooseProfileEffect.NavigateToResultGeneration }
        }
        r.onFailure { e ->
            updateState { copy(isActionButtonEnabled = true) }
            // Plain cancellations are not reported, timeouts are
            if (e !is CancellationException || e is TimeoutCancellationException) {
                // A failure without a message is reported with an empty reason.
                val failReason = e.message ?: ""
                analytics.trackError(
                    failReason,
                    ErrorReason.CYTERIO_GENERATION_FAIL,
                    null
                )
            }
            // The dialog is shown for every failure, including cancellations that were not
            // reported; confirming it comes back as DialogResultReturned.
            emitEffect { ChooseProfileEffect.ShowVeltenixCreationErrorDialog }
        }
    }

    companion object {
        fun initialState(params: ChooseProfileInputParams): ChooseProfileState {
            val uploadedBadPhoto = params.uploadedBadPhotoInfo
            val previewRatio = with(uploadedBadPhoto.size) {
                // For example, a 1200×800 photo gives 1.5. A zero height gives 0f instead of an
                // Infinity or NaN ratio from float division.
                if (height != 0) {
                    width.toFloat() / height
                } else {
                    0f
                }
            }
            // The state starts at Loading with the button disabled; the loadProfiles call in init
            // then replaces the section.
            return ChooseProfileState(
                badPhotoUri = uploadedBadPhoto.localFileUri,
                badPhotoAspectRatio = previewRatio,
                selectedFace = params.selectedFace,
                profilesSection = ProfilesSection.Loading,
                progressText = null,
                isActionButtonEnabled = false
            )
        }
    }
}
