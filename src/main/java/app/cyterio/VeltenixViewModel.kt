/*
 * Drives the results screen for one veltenix: its state is built from the saved-state arguments,
 * UI actions arrive through handleAction, and one-off outcomes such as navigation, sharing, save
 * results and dialogs leave as effects. Most actions launch in viewModelScope, so their state
 * updates and effects land after the call returns. Construction tracks the screen as shown,
 * selects the first result, may count it toward the rate-app prompt, and follows repository
 * updates for this veltenix id. Saving and deleting fetch the user face first so the analytics
 * event carries it.
 */
package app.cyterio

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.analytics.InputParamsParser
import app.core.models.Content
import app.dialog.DialogButton
import app.files.FileDownloader
import app.logging.Logger2
import app.media.MediaContentSaver
import app.prefs.RateAppPrefs
import app.veltenix.args.isPersonalized
import app.veltenix.args.isPremium
import app.veltenix.args.originalPhotoUrl
import app.veltenix.args.size
import app.veltenix.args.userPhotoId
import app.veltenix.args.toVeltenixInputParams
import veltenix.app.pages.VeltenixRepository
import app.veltenix.data.fetchUserFace
import app.veltenix.state.VeltenixAction
import app.veltenix.state.VeltenixState
import app.veltenix.state.SaveButtonState
import app.veltenix.state.ShareButtonState
import mvi.UiAction
import app.state.StateViewModel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.ErrorReason
import user.model.ScreenInfo
import user.model.ScreenName
import user.model.UserFace
import user.model.UserPhotoFace

class VeltenixViewModel(
    savedStateHandle: SavedStateHandle,
    private val mediaContentSaver: MediaContentSaver,
    internal val veltenixRepository: VeltenixRepository,
    private val rateAppPrefs: RateAppPrefs,
    val fileDownloader: FileDownloader,
    analytics: Analytics,
) : StateViewModel<VeltenixState>(
    initialState = savedStateHandle.toVeltenixInputParams().veltenix.let { veltenix ->
        val results = veltenix.results
        /**
         * The arguments must hold at least one result, because first() and [0] throw on an empty
         * list. The aspect ratio is width over height as a float, so 1080 by 1440 gives 0.75, and
         * a height of 0 gives Infinity or NaN. Save starts enabled only when the first result, the
         * one selected at start, is Content.
         */
        VeltenixState(
            results,
            0,
            results.size,
            if (results.first() is Content) SaveButtonState.READY_TO_SAVE else SaveButtonState.DISABLED,
            ShareButtonState.READY,
            Uri.parse(veltenix.originalPhotoUrl),
            veltenix.size.width.toFloat() / veltenix.size.height,
            false,
            emptyList(),
            veltenix.isPersonalized(),
            false,
            veltenix.isPremium(),
            veltenix.results[0] is Content,
            false,
            false,
            null,
            phase = phaseOf(veltenix),
        )
    },
) {

    // The veltenix id read here filters repository updates and tags analytics and deletion.
    val inputParams = savedStateHandle.toVeltenixInputParams()
    internal val veltenixAnalytics = VeltenixAnalytics(analytics)

    // Property initializers and init blocks run top to bottom, so inputParams and
    // veltenixAnalytics must stay declared above this block or they would still be null when it
    // reads them.
    init {
        veltenixAnalytics.primaryTracker.trackScreenShown()
        // Index 0 is already selected in the initial state; calling onResultSelected directly
        // skips handleAction's same-index check, so the selection work still runs for the first
        // result.
        onResultSelected(0)
        maybeShowRateApp()

        // Keeps the shown results in sync with the stored veltenix
        veltenixRepository.updates
            .filter { it.id == inputParams.veltenix.id }
            .onEach(CyterioPhotoLambda(this))
            .launchIn(viewModelScope)
    }

    // Clears the progress on both outcomes. Success closes the screen; failure shows an error and
    // reports it.
    private suspend fun deleteVeltenix() {
        // Progress is shown before the user face is fetched, so the face lookup, the tracking and
        // the deletion all run under it.
        updateState { it.copy(isProgressShown = true) }
        val userFace = awaitUserFace()
        veltenixAnalytics.analytics.tracker.track(
            AnalyticsEvent.CYTERIO_DELETE_CONFIRM_TAP,
            AnalyticsEventParams(
                cyterio = InputParamsParser.cyterioParams(inputParams.veltenix, state.value.selectedResultIndex),
                userFace = userFace,
                screenInfo = ScreenInfo(ScreenName.CYTERIO_SCREEN),
                userPhotoFace = UserPhotoFace(facesCount = 1),
            ),
        )

        veltenixRepository.deleteVeltenix(inputParams.veltenix.id)
            .onSuccess {
                updateState { it.copy(isProgressShown = false) }
                emitEffect { VeltenixEffect.CloseScreen }
            }
            .onFailure { error ->
                updateState { it.copy(isProgressShown = false) }
                emitEffect { VeltenixEffect.ShowDeleteError }
                // Every delete failure is reported as NO_CONNECTION whatever its cause, with a
                // fixed message when the error has none.
                veltenixAnalytics.secondaryTracker.trackErrorShown(
                    error.message ?: "delete veltenix by id failed",
                    ErrorReason.NO_CONNECTION,
                    null,
                )
            }
    }

    /** The delete-all dialog was confirmed: deletes the veltenix with all its results. */
    suspend fun confirmDeleteAll() = deleteVeltenix()

    // The save button shows progress while the user face is fetched and the image is saved.
    private suspend fun saveSelectedPhoto() {
        updateState { it.copy(saveButtonState = SaveButtonState.IN_PROGRESS) }
        // The index is read once here, so if the selection changes while the face is fetched, the
        // earlier result is still the one saved.
        val saved = savePhoto(state.value.selectedResultIndex)
        emitEffect { VeltenixEffect.PhotoSaveResult(saved) }
        // The button is rebuilt from the result selected now, not the saved one: after a swipe to
        // a result that is not Content during the save, it ends DISABLED.
        updateState { it.copy(saveButtonState = if (it.veltenixResults[it.selectedResultIndex] is Content) SaveButtonState.READY_TO_SAVE else SaveButtonState.DISABLED) }
    }

    override fun handleEvent(event: UiAction) {
        // Throws ClassCastException for any UiAction that is not a VeltenixAction.
        handleAction(event as VeltenixAction)
    }

    // Suspends while the face for this veltenix's user photo id is fetched through the repository;
    // save and delete both wait on it before tracking.
    suspend fun awaitUserFace(): UserFace = fetchUserFace(inputParams.veltenix.userPhotoId, veltenixRepository)

    fun handleAction(action: VeltenixAction) {
        when (action) {
            VeltenixAction.VeltenixPhotoShareEvent -> viewModelScope.launch {
                // Sharing does nothing unless the selected result is Content with a non-null
                // imageUrl; the file is downloaded before the share effect is emitted.
                val content = state.value.veltenixResults[state.value.selectedResultIndex] as? Content
                val imageUrl = content?.imageUrl ?: return@launch
                val file = fileDownloader.download(imageUrl)
                emitEffect { VeltenixEffect.SharePhoto(file) }
            }

            is VeltenixAction.VeltenixResultIndexChanged -> {
                // Re-selecting the current index is ignored, so the selection work and its side
                // effects are not repeated.
                if (action.index != state.value.selectedResultIndex) {
                    onResultSelected(action.index)
                }
            }

            is VeltenixAction.VeltenixResultSelected -> {
                if (action.index != state.value.selectedResultIndex) {
                    onResultSelected(action.index)
                }
            }

            VeltenixAction.SavePhotoClicked -> viewModelScope.launch { saveSelectedPhoto() }
            VeltenixAction.SaveAllClicked -> viewModelScope.launch { CyterioSaveAllLambda(this@VeltenixViewModel).invoke(this) }
            VeltenixAction.BackClicked -> viewModelScope.launch { emitEffect { VeltenixEffect.NavigateBack } }
            VeltenixAction.RetakeClicked -> viewModelScope.launch { emitEffect { VeltenixEffect.NavigateToRetake } }
            VeltenixAction.DeleteClicked -> emitEffect { VeltenixEffect.ShowDeleteConfirmation }
            is VeltenixAction.PersonalizationChanged -> {
                val isPersonalized = action.isPersonalized
                viewModelScope.launch {
                    // Only the repository is told of the change; this branch leaves the screen
                    // state as it is.
                    veltenixRepository.setPersonalized(inputParams.veltenix.id, isPersonalized)
                }
            }

            VeltenixAction.RateAppDialogShown -> Logger2.log("handleRateAppDialogShown")
            VeltenixAction.RateAppClicked -> viewModelScope.launch { emitEffect { VeltenixEffect.OpenRateApp } }
            VeltenixAction.ErrorDismissed -> Unit // the delete error is an effect (ShowDeleteError): no state to clear
            VeltenixAction.CreateNewClicked -> viewModelScope.launch { emitEffect { VeltenixEffect.NavigateToCreate } }
            VeltenixAction.CloseClicked -> viewModelScope.launch { emitEffect { VeltenixEffect.CloseScreen } }
            VeltenixAction.RetryDeleteClicked -> viewModelScope.launch { deleteVeltenix() }
            VeltenixAction.TryAgainClicked -> viewModelScope.launch { CyterioRetryAction(this@VeltenixViewModel).invoke() }
            is VeltenixAction.DialogResultReceived -> {
                val button = action.button
                viewModelScope.launch {
                    // Only CONFIRM deletes; any other button is ignored.
                    if (button == DialogButton.CONFIRM) deleteVeltenix()
                }
            }
        }
    }

    fun onResultSelected(index: Int) {
        viewModelScope.launch {
            CyterioSelectLambda(this@VeltenixViewModel, index).invoke(this)
        }
    }

    suspend fun savePhoto(index: Int): Boolean {
        val veltenix = state.value.veltenixResults[index] as? Content

        // Returns false without tracking or saving when the result is not Content or has no
        // imageUrl.
        val photoUri = veltenix?.imageUrl?.toUri() ?: return false

        val userFace = awaitUserFace()
        // The save event is tracked before the image is written, so it is recorded even when
        // saveImage returns false.
        veltenixAnalytics.analytics.tracker.track(
            AnalyticsEvent.CYTERIO_PHOTO_SAVE,
            AnalyticsEventParams(
                cyterio = InputParamsParser.cyterioParams(inputParams.veltenix, index),
                userFace = userFace,
                screenInfo = ScreenInfo(ScreenName.CYTERIO_SCREEN),
                userPhotoFace = UserPhotoFace(facesCount = 1),
            ),
        )

        return mediaContentSaver.saveImage(photoUri)
    }

    // Counts each ready result once and asks for a rating after enough of them were seen
    fun maybeShowRateApp() {
        val currentState = state.value
        val selectedIndex = currentState.selectedResultIndex
        // Counts only when the prompt was never shown, the selected result is Content, and its
        // index was not yet counted on this screen.
        if (!rateAppPrefs.wasRateAppShown &&
            currentState.veltenixResults[selectedIndex] is Content &&
            selectedIndex !in currentState.seenResultIndexes
        ) {
            val seenResultIndexes = currentState.seenResultIndexes
            // The count is kept in rateAppPrefs, outside this screen's state, while
            // seenResultIndexes belongs to this screen. With a stored 1, two new Content results
            // here make 2 and then 3, and 3 triggers the prompt.
            rateAppPrefs.numberOfSeenResults += 1
            updateState { it.copy(seenResultIndexes = seenResultIndexes + selectedIndex) }
            // Uses ==, not >=, so the prompt fires once, on the third counted result. After that,
            // wasRateAppShown stops any further counting.
            if (rateAppPrefs.numberOfSeenResults == MIN_RESULTS_TO_SHOW_DIALOG) {
                // The flag is set before the effect is emitted, so later calls stop at the first
                // check.
                rateAppPrefs.wasRateAppShown = true
                emitEffect { VeltenixEffect.ShowRateApp }
            }
        }
    }

    private companion object {
        private const val MIN_RESULTS_TO_SHOW_DIALOG = 3
    }
}
