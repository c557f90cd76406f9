/*
 * Runs the photo-picking screen for a profile, starting from state built out of the saved input
 * params, with the profile's existing good photos preselected when editing. Every UI action goes
 * through onAction, which updates the selected photos and the action-button flag, sends analytics,
 * and emits one-shot effects for dialogs, the gallery and navigation. Each newly picked photo
 * starts its own DorbeTiaTask, dialog answers go to ChoosePhotosIntentHandler, and going back runs
 * LoadSelectedPhotosTask; all three receive this view model, which is why several members are
 * internal. startVeltenix and deleteProfile cast intention to EditProfile, so they belong only to
 * the edit flow.
 */
package app.choosephotos

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.feature.veltenix.Effects
import app.state.StateViewModel
import mvi.UiAction
import app.core.models.ConsentTopic
import choosephotos.BackAction
import choosephotos.ChoosePhotosAction
import choosephotos.ChoosePhotosState
import choosephotos.ContinueAction
import choosephotos.DeleteUserPhotoIconClicked
import choosephotos.DialogResultReturned
import choosephotos.DoneAction
import choosephotos.ErrorAction
import choosephotos.PermissionResultAction
import choosephotos.PhotosSelected
import choosephotos.RetryAction
import choosephotos.UserPhotoClicked
import app.dialog.DialogResult
import app.analytics.ChoosePhotosEventHelper
import gallery.GalleryRepository
import gallery.UploadImageRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import legal.LegalRepository
import app.params.readInputParams
import navigation.choosePhotosToolbar
import photos.ValidationError
import photos.PhotoItem
import photos.PhotoSource
import veltenix.app.R
import veltenix.app.core.network.exception.VeltenixNoInternetException
import veltenix.app.pages.VeltenixRepository
import text.TextResource
import ui.ToolbarState
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.ErrorReason
import user.model.ErrorTapInfo
import user.model.PhotoProfileType
import user.model.ScreenInfo
import user.model.ScreenName
import veltenix.app.feature.createprofile.screens.choosephotos.ChoosePhotosInputParams

/**
 * The superclass argument is evaluated before any property here exists, so each companion helper
 * parses the input params from savedStateHandle again instead of using intention.
 */
class ChoosePhotosViewModel(
    savedStateHandle: SavedStateHandle,
    private val legalRepository: LegalRepository,
    internal val galleryRepository: GalleryRepository,
    internal val veltenixRepository: VeltenixRepository,
    internal val uploadImageRepository: UploadImageRepository,
    analytics: Analytics,
) : StateViewModel<ChoosePhotosState>(
    initialState = ChoosePhotosState(
        MIN_PHOTOS,
        MAX_PHOTOS_ENABLED,
        MAX_PHOTOS,
        initialPhotos(savedStateHandle),
        isEditProfile(savedStateHandle),
        false,
        initialTitle(savedStateHandle),
        initialToolbar(savedStateHandle),
        null,
    )
) {

    /**
     * Also supplies the session analytics sender that onAction uses for its tap events.
     */
    internal val eventHelper = ChoosePhotosEventHelper(analytics, 20)

    internal val intention: Intention = readInputParams(savedStateHandle, ChoosePhotosInputParams.CREATOR).intention

    init {
        // Runs once per view model instance, so the screen-shown event is sent on creation and not
        // again when the UI reattaches.
        eventHelper.screenTracker.trackScreenShown()
    }

    companion object {
        /**
         * The action button is enabled only while at least this many photos are selected; for
         * example, 3 photos leave it disabled and 4 enable it.
         */
        private const val MIN_PHOTOS = 4
        private const val MAX_PHOTOS_ENABLED = 8
        /**
         * Passed to every OpenGallery effect as the gallery's limit.
         */
        private const val MAX_PHOTOS = 10

        private fun initialPhotos(savedStateHandle: SavedStateHandle): List<PhotoItem> {
            val params = readInputParams(savedStateHandle, ChoosePhotosInputParams.CREATOR)
            val intention = params.intention
            // Only an EditProfile intention with non-null goodPhotoUrls yields photos, each parsed
            // into a Uri and marked USER; any other intention starts with an empty selection.
            return (intention as? EditProfile)?.profile?.goodPhotoUrls
                ?.map { url -> PhotoItem(Uri.parse(url), PhotoSource.USER) }
                ?: emptyList()
        }

        private fun isEditProfile(savedStateHandle: SavedStateHandle): Boolean {
            val intention = readInputParams(savedStateHandle, ChoosePhotosInputParams.CREATOR).intention
            return intention is EditProfile
        }

        private fun initialTitle(savedStateHandle: SavedStateHandle): TextResource {
            val params = readInputParams(savedStateHandle, ChoosePhotosInputParams.CREATOR)
            return if (params.intention is EditProfile) {
                TextResource(R.string.change_good_pics)
            } else {
                TextResource(R.string.select_good_photos)
            }
        }

        private fun initialToolbar(savedStateHandle: SavedStateHandle): ToolbarState? {
            val params = readInputParams(savedStateHandle, ChoosePhotosInputParams.CREATOR)
            val isEditProfile = readInputParams(savedStateHandle, ChoosePhotosInputParams.CREATOR).intention is EditProfile
            return choosePhotosToolbar(params.intention, isEditProfile)
        }
    }

    override fun handleEvent(event: UiAction) {
        // The cast is unchecked, so an action that is not a ChoosePhotosAction throws
        // ClassCastException.
        onAction(event as ChoosePhotosAction)
    }

    private fun checkPrivacyPolicy() {
        // The gallery opens only once the embeddings privacy consent is given; otherwise the
        // policy screen is shown first. Continue and Done both go through here.
        val legal = legalRepository.getLegal(ConsentTopic.PRIVACY_POLICY_EMBEDDINGS)
        if (legal.isGiven) {
            emitEffect { Effects.OpenGallery(MAX_PHOTOS, PhotoProfileType.GOOD_PHOTO_PROFILE) }
        } else {
            emitEffect { Effects.ShowPrivacyPolicy(ConsentTopic.PRIVACY_POLICY_EMBEDDINGS) }
        }
    }

    fun onAction(action: ChoosePhotosAction) {
        val sessionEventSender = eventHelper.analytics.sessionEventSender

        when (action) {
            is ContinueAction -> {
                sessionEventSender.send(
                    AnalyticsEvent.SCREEN_PLUS_TAP,
                    AnalyticsEventParams(screenInfo = ScreenInfo(ScreenName.SELECT_GOOD_PHOTOS_SCREEN)),
                )
                checkPrivacyPolicy()
            }

            is BackAction -> {
                // loadSelectedPhotos suspends, so it runs in viewModelScope and is cancelled when
                // the view model is cleared.
                viewModelScope.launch {
                    loadSelectedPhotos()
                }
            }

            is DeleteUserPhotoIconClicked -> {
                val userPhoto = action.userPhoto
                sessionEventSender.send(
                    AnalyticsEvent.CANCEL_PHOTO_TAP,
                    AnalyticsEventParams(
                        errorTapInfo = ErrorTapInfo(PhotoProfileType.GOOD_PHOTO_PROFILE),
                        screenInfo = ScreenInfo(ScreenName.SELECT_GOOD_PHOTOS_SCREEN),
                    ),
                )
                updateState { old: ChoosePhotosState ->
                    val newPhotos = old.selectedUserPhotos - userPhoto
                    old.copy(
                        selectedUserPhotos = newPhotos,
                        isActionButtonEnabled = !(newPhotos.size < MIN_PHOTOS),
                    )
                }
            }

            is DoneAction -> {
                eventHelper.trackDoneTap(null)
                checkPrivacyPolicy()
            }

            is UserPhotoClicked -> {
                val userPhoto = action.userPhoto
                val detectionStatus = userPhoto.detectionStatus
                // The dialog and error event appear only when the face check failed. A face
                // count above 1 is logged as MULTI_PEOPLE_DETECTED and any other count as
                // NO_PEOPLE_DETECTED.
                if (detectionStatus is ValidationError) {
                    val confirmMoreThanOnePerson = detectionStatus.faceCount > 1
                    emitEffect {
                        Effects.ShowSelectPhotoDialog(confirmMoreThanOnePerson)
                    }
                    // The count goes into the message as well as the reason, so zero faces gives
                    // "0 faces found".
                    val message = "${detectionStatus.faceCount} faces found"
                    eventHelper.anErrorDialog(
                        message = message,
                        errorReason = if (confirmMoreThanOnePerson) ErrorReason.MULTI_PEOPLE_DETECTED else ErrorReason.NO_PEOPLE_DETECTED,
                        errorTapInfo = ErrorTapInfo(PhotoProfileType.GOOD_PHOTO_PROFILE),
                    )
                }
            }

            is RetryAction -> {
                eventHelper.trackRetryTap(null)
                // The veltenix confirmation is reached only when editing a profile and the action
                // button is enabled; every other case goes to the data collection consent.
                if (intention is EditProfile && state.value.isActionButtonEnabled) {
                    emitEffect { Effects.NavigateToConfirmVeltenixProfile }
                } else {
                    emitEffect { Effects.NavigateToConsentDataCollection }
                }
            }

            is DialogResultReturned -> {
                val result = action.dialogResult
                // The screen's dialogs are answered by ChoosePhotosIntentHandler, by dialog id.
                viewModelScope.launch {
                    ChoosePhotosIntentHandler(result, this@ChoosePhotosViewModel).run()
                }
            }

            is PhotosSelected -> {
                val photos = action.photoUris
                // Deduplication is by URI against the selection as it stood before this batch.
                val oldUris = state.value.selectedUserPhotos.map { it.uri }
                val newPhotos = photos.filter { uri -> uri !in oldUris }
                // Example: selection A, B, C and picked B, D, E adds only D and E, giving 5 photos
                // and an enabled button.
                updateState { old: ChoosePhotosState ->
                    val newSelected = old.selectedUserPhotos + newPhotos.toUserPhotos()
                    old.copy(
                        selectedUserPhotos = newSelected,
                        isActionButtonEnabled = !(newSelected.size < MIN_PHOTOS),
                    )
                }
                // index counts only within newPhotos, not the whole selection, so the first new
                // photo gets 0 even when 3 were already selected. Each task runs in its own
                // coroutine, so the photos are processed concurrently.
                for ((index, uri) in newPhotos.withIndex()) {
                    viewModelScope.launch { DorbeTiaTask(this@ChoosePhotosViewModel, index, uri).run() }
                }
            }

            is PermissionResultAction -> {
                // A denied permission emits nothing and the screen stays as it is.
                if (action.isGranted) {
                    emitEffect { Effects.OpenGallery(MAX_PHOTOS, PhotoProfileType.GOOD_PHOTO_PROFILE) }
                }
            }

            is ErrorAction -> {
                // Option 0 opens cropping, option 1 goes to data collection consent, and any other
                // value is ignored.
                when (action.option) {
                    0 -> emitEffect { Effects.OpenCropScreen(PhotoProfileType.GOOD_PHOTO_PROFILE) }
                    1 -> emitEffect { Effects.NavigateToConsentDataCollection }
                }
            }
        }
    }

    /**
     * Keeps the action button disabled while the profile detail is fetched, then turns it back on
     * and returns the fetch result whether it succeeded or failed.
     */
    private suspend fun startVeltenix(): Result<Any?> {
        updateState { old ->
            old.copy(isActionButtonEnabled = false)
        }
        val result = veltenixRepository.fetchDetail((intention as EditProfile).profile.id)
        updateState { old: ChoosePhotosState ->
            old.copy(isActionButtonEnabled = true)
        }
        return result
    }

    /** Saves the edited photos to the profile. */
    internal suspend fun resumeProfile(): Result<Unit> = loadSelectedPhotos()

    /** Removes the edited profile. */
    internal suspend fun deleteProfile(): Result<Unit> =
        veltenixRepository.removeProfile((intention as EditProfile).profile.id)

    /**
     * Gives the helper tasks and the intent handler access to the private error tracking.
     */
    internal fun reportError(e: Throwable) = handleError(e)

    private fun handleError(e: Throwable) {
        // Coroutine cancellation is expected when the scope ends, so it is not reported; kotlinx
        // CancellationException is this same JVM type.
        if (e !is CancellationException) {
            val errorReason = when (e) {
                is VeltenixNoInternetException -> ErrorReason.NO_CONNECTION
                else -> ErrorReason.GENERAL_ERROR
            }
            // A throwable without a message is tracked with an empty string.
            eventHelper.trackError(e.message ?: "", errorReason, null)
        }
    }

    /**
     * coroutineScope suspends until every child the task starts has finished, and a failure in one
     * child cancels the rest before it propagates.
     */
    private suspend fun loadSelectedPhotos() = coroutineScope { LoadSelectedPhotosTask(this@ChoosePhotosViewModel).run(this) }
}
