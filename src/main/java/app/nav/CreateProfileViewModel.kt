/*
 * Runs the profile creation screen: it reads the navigation intention from saved state, builds the
 * initial state from it, and starts the creation flow as soon as it is constructed. The flow runs
 * two coroutines side by side. One plays the progress animation. The other uploads the good photos
 * in parallel, saves the profile, optionally starts a thumbnail generation, and then waits for the
 * animation before navigating. On failure, the animation is cancelled, progress is reset and an
 * error dialog is shown; confirming that dialog restarts the whole flow.
 */
package app.nav

import mvi.UiAction
import profile.state.NavigateBack
import profile.state.OpenOnboarding
import profile.state.OpenReshootsScreen
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.prefs.NavigationPrefs
import gallery.UploadImageRepository
import app.state.StateViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import mapping.toVeltenixGeneration
import app.params.readInputParams
import profile.state.Cancel
import profile.state.CreateProfileAction
import profile.state.CreateProfileState
import profile.state.DialogResultReceived
import profile.state.IntEvent
import profile.state.UserPhoto
import profiles.findSortedIndex
import user.model.ErrorReason
import user.model.TapType
import user.model.UserPhotoFace
import veltenix.app.core.network.exception.VeltenixNoInternetException
import veltenix.app.pages.VeltenixRepository
import theme.ButtonColor
import toolbar.ToolbarState
import toolbar.ValueChange
import tracking.reportTryAgain
import veltenix.app.R
import veltenix.app.feature.createprofile.screens.createprofile.CreateProfileInputParams

/**
 *
 * State layer:
 * [CreateProfileState]
 *
 * @param[state2] Start veltenix parameters or not, good photos list
 * @param[creationJob] Running states job (animation)
 * @param[analyticsTracker] Track profile creating event
 */
class CreateProfileViewModel(
    savedStateHandle: SavedStateHandle,
    internal val uploadImageRepository: UploadImageRepository,
    private val veltenixRepository: VeltenixRepository,
    private val navigationPrefs: NavigationPrefs,
    analytics: Analytics,
) : StateViewModel<CreateProfileState>(initialState(savedStateHandle)) {

    /**
     * Read from the same saved input params as initialState; supplies the gender, decides whether
     * generation runs and picks the screen opened on success.
     */
    private val state2 = readInputParams(savedStateHandle, CreateProfileInputParams.CREATOR).intention
    /**
     * Holds the animation job of the latest run. Success joins it so navigation waits for the
     * animation, and failure cancels it.
     */
    private var creationJob: Job? = null
    private val analyticsTracker = CreateProfileTracker(analytics)

    init {
        // Runs once per ViewModel instance; later runs come only from the error dialog's retry.
        startCreatingProfile()
    }

    companion object {

        private fun initialState(
            savedStateHandle: SavedStateHandle
        ): CreateProfileState {
            // Each Uri starts with uploadedUrl null; the list is replaced with the resolved photos
            // once all uploads finish.
            val goodUserPhotos = readInputParams(savedStateHandle, CreateProfileInputParams.CREATOR)
                .intention
                .goodPhotoUris
                .map { UserPhoto(localUri = it, uploadedUrl = null) }

            // Only a plain CreateProfile request gets the info icon. Its value 0 is the same value
            // handleAction maps to OpenOnboarding for an IntEvent.
            val toolbarState = when (readInputParams(savedStateHandle, CreateProfileInputParams.CREATOR).intention) {
                is CreateProfile -> {
                    ToolbarState(
                        isVisible = true,
                        trailingIcons = listOf(
                            ValueChange(
                                value = 0,
                                icon = R.drawable.ic_circle_info,
                                size = 8,
                                iconTint = ButtonColor.Primary
                            )
                        )
                    )
                }
                else -> {
                    ToolbarState()
                }
            }

            return CreateProfileState(
                createProfileProgress = 0F,

                goodUserPhotos = goodUserPhotos,

                toolbarState = toolbarState,
            )
        }
    }

    override fun handleEvent(uiEvent: UiAction) {
        // The cast is unchecked, so any action that is not a CreateProfileAction throws
        // ClassCastException here.
        handleAction(uiEvent as CreateProfileAction)
    }

    fun handleAction(
        action: CreateProfileAction
    ): Unit = when (action) {
        Cancel -> {
            emitEffect(NavigateBack)
        }

        is IntEvent -> {
            when (action.value) {
                0 -> emitEffect(OpenOnboarding)
                else -> Unit
            }
        }

        is DialogResultReceived -> {

            // Only the "CreateProfileError" dialog is handled; results from any other dialog are
            // ignored.
            when (action.dialogResult.dialogId) {
                "CreateProfileError" -> with(action.dialogResult) {
                    if (isConfirmation) {
                        // The payload is read as the ErrorReason that was passed into
                        // ShowErrorDialog when the dialog was raised.
                        val errorReason = parcelablePayload as ErrorReason
                        analyticsTracker.reportTryAgain(
                            TapType.CANCEL,
                            "error dialog tap",
                            errorReason
                        )
                        // Confirming starts a new animation job and a new upload and save pass.
                        startCreatingProfile()
                    } else {
                        emitEffect(NavigateBack)
                    }
                }
                else -> Unit
            }
        }
    }

    private fun startCreatingProfile() {
        // The two child launches run concurrently under this parent, so the animation does not
        // wait for the network work.
        viewModelScope.launch {
            creationJob = launch {
                try {
                    // Swallowing cancellation lets the failure path stop the animation without the
                    // exception escaping this child.
                    ProgressAnimator(this@CreateProfileViewModel).run(this)
                } catch (_: CancellationException) {
                    // safe job cancel
                }
            }
            launch {
                // runCatching also captures CancellationException, which is why onFailure filters
                // it out before reporting.
                runCatching {
                    val uploadedGoodPhotos = state
                        .value
                        .goodUserPhotos
                        .map {
                            // Each photo resolves in its own async, and map keeps the original
                            // order. awaitAll fails as soon as any resolution fails, which sends
                            // the flow to onFailure.
                            async {
                                UriResolver(
                                    input = it,
                                    repository = this@CreateProfileViewModel
                                ).run()
                            }
                        }
                        .awaitAll()
                    updateState { it: CreateProfileState ->
                        it.copy(
                            goodUserPhotos = uploadedGoodPhotos
                        )
                    }
                    // Photos whose uploadedUrl is still null are left out of the save. getOrThrow
                    // turns a failed result into an exception that runCatching catches.
                    val createdUserId = veltenixRepository.saveItems(
                        urlList = state
                            .value
                            .goodUserPhotos
                            .map(UserPhoto::uploadedUrl)
                            .filterNotNull(),
                        gender = state2.gender,
                    ).getOrThrow().id
                    // start veltenix oly for generation
                    when (val request = state2) {
                        is CreateProfileAndStartVeltenix -> {
                            val userProfileIndex = findSortedIndex(
                                userProfileId = createdUserId,
                                veltenixRepository = veltenixRepository
                            )

                            // Only the first selected face's box is used, and first() throws on an
                            // empty list, which ends in the general error. Because of getOrNull, a
                            // failed generation does not fail creation; it only skips the
                            // analytics report.
                            veltenixRepository.generateThumbnail(
                                profileId = createdUserId,
                                imgUrl = request.uploadedBadPhotoInfo.url,
                                size = request.uploadedBadPhotoInfo.size,
                                faceBbox = request.selectedFaces.first().boundingBox
                            ).getOrNull()?.let {
                                analyticsTracker
                                    .reportGenerationStart(
                                        veltenix = it.toVeltenixGeneration(null),
                                        profile = userProfileIndex,
                                        userPhotoFace = UserPhotoFace(
                                            count = request.selectedFaces.size
                                        ),
                                    )
                            }
                        }
                        is CreateProfile -> Unit // no generation
                    }
                    // Success handling waits here until the animation finishes, so navigation
                    // never cuts the progress short.
                    creationJob?.join()
                    createdUserId
                }.onSuccess {
                    // The index is looked up again here, separately from the lookup made for
                    // generation.
                    val userProfileIndex = findSortedIndex(
                        userProfileId = it,
                        veltenixRepository = veltenixRepository
                    )
                    analyticsTracker.onProfileCreated(
                        profile = userProfileIndex,
                    )
                    // The screen is marked as passed before the navigation effect is emitted.
                    navigationPrefs.createProfileScreenPassed = true
                    when (state2) {
                        is CreateProfileAndStartVeltenix -> {
                            emitEffect(OpenReshootsScreen)
                        }
                        is CreateProfile -> {
                            emitEffect(OpenOnboarding)
                        }
                    }
                }.onFailure {
                    // Cancelling the job and zeroing the progress lets a retry start its animation
                    // from 0.
                    creationJob?.cancel()
                    // for restart progress just clean state
                    updateState { it: CreateProfileState ->
                        it.copy(
                            createProfileProgress = 0F
                        )
                    }
                    // Cancellation, for example when the scope is cleared, neither shows a dialog
                    // nor reports an error.
                    if (it !is CancellationException) {
                        // Only VeltenixNoInternetException maps to NO_CONNECTION; every other
                        // failure becomes GENERAL_ERROR.
                        val errorReason = if (it is VeltenixNoInternetException) {
                            ErrorReason.NO_CONNECTION
                        } else {
                            /**
                             * general error
                             */
                            ErrorReason.GENERAL_ERROR
                        }
                        analyticsTracker.showErrorDialog(
                            message = it.message.orEmpty(),
                            errorReason = errorReason,
                        )
                        emitEffect(ShowErrorDialog(errorReason))
                    }
                }
            }
        }
    }
}
