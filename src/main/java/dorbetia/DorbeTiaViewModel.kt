/*
 * Runs photo analysis as soon as the view model is created: it uploads the photo, analyzes the
 * uploaded URL, preloads face previews, then routes by face count. No faces leads to a no-people
 * dialog. One face leads to the detail screen, the paywall or the good-photo picker. Several faces
 * lead to a face chooser. Any failure other than cancellation ends in an error dialog.
 * handleAction then reacts to dismissals, dialog results and paywall results, where a paywall
 * result carries back the DialogPayload that was passed to OpenPaywall.
 */
package dorbetia

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import billing.subscription.SubscriptionRepository
import analysis.AnalyzeRepository
import gallery.UploadImageRepository
import app.config.PlacementConfigSource
import contract.AnalyzePhotoAction
import navigation3.DorbeTiaState
import navigation3.OpenFaceDetailScreen
import contract.DialogResultAction
import contract.Dismiss
import contract.PaywallResultAction
import navigation3.OpenPickGoodPhotosScreen
import navigation3.ShowDialog
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.ErrorReason
import user.model.ErrorTapInfo
import user.model.PhotoProfileType
import user.model.VeltenixGeneration
import user.model.ScreenInfo
import user.model.ScreenName
import veltenix.app.core.network.exception.StatusExceptions
import app.util.loadPreviewData
import billing.subscription.hasActiveSubscription
import app.logging.Logger2
import navigation3.AnalyzeStart
import paywall.PaywallPlacement.BadPhotoFix
import navigation3.OpenChooseFacesScreen
import purchase.PurchaseCancelled
import purchase.SubscriptionPurchased
import veltenix.app.App
import veltenix.app.core.network.exception.VeltenixException
import veltenix.app.core.network.exception.VeltenixGeneralException
import navigation3.OpenPaywall
import text.TextResource
import app.analytics.Analytics
import mvi.UiAction
import app.upload.UploadSession
import app.state.StateViewModel

import io.grpc.StatusException
import io.grpc.StatusRuntimeException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * The starting state is built from the photo URI in the saved-state params, before any analysis
 * has run.
 */
internal class DorbeTiaViewModel(
    savedStateHandle: SavedStateHandle,
    private val context: App,
    private val analyzeRepository: AnalyzeRepository,
    private val uploadImageRepository: UploadImageRepository,
    private val billingRepository: SubscriptionRepository,
    private val paywallConfig: PlacementConfigSource,
    analytics: Analytics,
) : StateViewModel<DorbeTiaState>(
        dorbeTiaParamsFrom(savedStateHandle).photoUri.let { DorbeTiaState(it, TextResource(2131820572), true) },
    ) {

    // The same saved-state handle is read again here for the photo URI and the paywallEnabled flag
    // used during analysis.
    private val inputParams = dorbeTiaParamsFrom(savedStateHandle)
    private val analyticsTracker = DorbeTiaAnalytics(analytics)

    init {
        // Starting in init means the analysis runs once per view model instance and is cancelled
        // with viewModelScope.
        viewModelScope.launch {
            try {
                runAnalysis()
            } catch (e: Throwable) {
                // Cancellation, for example when the scope is cleared, ends the coroutine quietly
                // with no error dialog.
                if (e is CancellationException) return@launch
                // Every failure is turned into a VeltenixException, so the error effect gets one
                // type whether the cause was gRPC or something else.
                val exception = when (e) {
                    is VeltenixException -> e
                    is StatusException -> StatusExceptions.toVeltenixException(e, e, e.status)
                    is StatusRuntimeException -> StatusExceptions.toVeltenixException(e, e, e.status)
                    else -> VeltenixGeneralException(e.message, e)
                }
                // The dialog result comes back later as a DialogResultAction.
                emitEffect { ShowDialog("DorbeTiaError", TextResource(2131820671), TextResource(2131820670), TextResource(2131820711), TextResource(2131820705)) }
            }
        }
    }

    override fun handleEvent(event: UiAction) {
        // Any UiAction that is not an AnalyzePhotoAction makes this cast throw.
        handleAction(event as AnalyzePhotoAction)
    }

    fun handleAction(action: AnalyzePhotoAction) {
        when (action) {
            // A dismissal sends the user back to the analyze start screen.
            Dismiss -> emitEffect { AnalyzeStart }
            is DialogResultAction -> {
                val result = action.result
                viewModelScope.launch {
                    // Dialog results are passed to the tracker in a coroutine together with this
                    // view model.
                    analyticsTracker.handleDialogResult(result, this@DorbeTiaViewModel)
                }
            }

            is PaywallResultAction -> {
                val result = action.result
                Logger2.log("Paywall result = $result")
                // A purchase or a skippable result continues to the good-photo picker, while a
                // cancelled purchase returns to the start. Any other result emits nothing.
                when {
                    result is SubscriptionPurchased ||
                        result.isSkippable() -> {
                        // The cast expects the DialogPayload given to OpenPaywall during
                        // single-face routing; a payload of any other type throws here.
                        val payload = result.payload() as DialogPayload
                        emitEffect {
                            OpenPickGoodPhotosScreen(
                                payload.uploadedBadPhotoInfo,
                                payload.selectedFaces,
                            )
                        }
                    }

                    result is PurchaseCancelled -> emitEffect { AnalyzeStart }
                }
            }
        }
    }

    private suspend fun CoroutineScope.runAnalysis() {
        // The start event is sent before the upload, so it is recorded even when the upload later
        // fails.
        with(analyticsTracker.analytics.sessionEventSender) {
            analyticsTracker.onAnalyzeStart()
            sendEvent(
                AnalyticsEvent.USER_PHOTO_ANALYZING_START,
                AnalyticsEventParams(
                    errorTapInfo = ErrorTapInfo(PhotoProfileType.BAD_PHOTO_FIX),
                    screenInfo = ScreenInfo(ScreenName.ANALYZING_PHOTO_SCREEN),
                ),
            )
        }

        val uploadSession = UploadSession()
        // getOrThrow turns a failed upload into an exception, which the init block turns into the
        // error dialog.
        val uploadResponse = uploadImageRepository.upload(inputParams.photoUri, uploadSession).getOrThrow()
        val uploadedBadPhotoInfo = uploadResponse.toUploadedBadPhotoInfo()
        // The analysis needs the URL of the uploaded photo, so it can only run after the upload
        // succeeds.
        val analyzeResponse = analyzeRepository.analyze(uploadedBadPhotoInfo.url).getOrThrow()
        // The faces are copied into an ArrayList because DialogPayload requires that type.
        val faces = ArrayList(analyzeResponse.faces)
        // Preload the face previews, waiting at most five seconds and ignoring failures
        runCatching {
            // Every preview load starts at once, so three faces give three concurrent loads. A
            // timeout or a load error is swallowed by runCatching, and routing goes ahead anyway.
            withTimeout(5000L) {
                faces.map { face ->
                    async {
                        context.loadPreviewData(face.imageUri)
                    }
                }
                    .awaitAll()
            }
        }
        // Routing depends only on the number of detected faces.
        when (faces.size) {
            0 -> {
                analyticsTracker.errorDialogs.report(
                    "no face found",
                    ErrorReason.NO_PEOPLE_DETECTED,
                    ErrorTapInfo(PhotoProfileType.BAD_PHOTO_FIX),
                )
                emitEffect { ShowDialog("DorbeTiaNoPeople", TextResource(2131820929), TextResource(2131820928), TextResource(2131820574), TextResource(2131820573)) }
                // Returning here leaves the processing state unchanged while the no-people dialog
                // is shown.
                return
            }

            1 -> {
                analyticsTracker.trackGeneration(VeltenixGeneration(1))
                // Processing is marked finished before any single-face navigation is emitted.
                updateState { copy(isProcessing = false) }
                if (!inputParams.paywallEnabled) {
                    emitEffect {
                        OpenFaceDetailScreen(
                            uploadedBadPhotoInfo,
                            faces.first(),
                            faces.size,
                        )
                    }
                } else {
                    delay(200L)
                    // Subscribers skip the paywall and go straight to the good-photo picker.
                    val hasSubscription = billingRepository.hasActiveSubscription()
                    if (hasSubscription) {
                        emitEffect { OpenPickGoodPhotosScreen(uploadedBadPhotoInfo, faces) }
                    } else {
                        val placementConfig = paywallConfig.fetchConfig(BadPhotoFix)
                        // When no paywall config is returned for this placement, the paywall is
                        // skipped as well.
                        if (placementConfig != null) {
                            emitEffect {
                                // The payload travels through the paywall and comes back in
                                // PaywallResultAction, where it opens the picker.
                                OpenPaywall(
                                    DialogPayload(uploadedBadPhotoInfo, faces),
                                    placementConfig,
                                )
                            }
                        } else {
                            emitEffect { OpenPickGoodPhotosScreen(uploadedBadPhotoInfo, faces) }
                        }
                    }
                }
            }

            else -> {
                // The generation count equals the face count, for example 3 faces gives
                // VeltenixGeneration(3).
                analyticsTracker.trackGeneration(VeltenixGeneration(faces.size))
                // With several faces, the paywall decision is handed on to the choose-faces screen
                // through the paywallEnabled flag.
                emitEffect { OpenChooseFacesScreen(uploadedBadPhotoInfo, faces, inputParams.paywallEnabled) }
            }
        }
    }
}
