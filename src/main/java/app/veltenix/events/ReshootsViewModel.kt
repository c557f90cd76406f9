/*
 * Drives the reshoots screen. It loads the veltenix list from the repository and keeps it current
 * from the repository's update, error and refresh streams, and it mirrors premium status into the
 * screen state. UI actions come in through onAction and mostly leave as one-shot ReshootsEffect
 * emissions. Locked content and the start-up offer go through runGated, which opens a paywall when
 * the Reshoots placement has a config. The photo picker is only reached after the embeddings
 * privacy consent check or an accepted paywall.
 */
package app.veltenix.events

import app.analytics.Analytics
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import billing.subscription.SubscriptionRepository
import app.config.PlacementConfigSource
import veltenix.app.pages.VeltenixRepository
import user.model.ErrorReason
import user.model.SubScreenSource
import user.model.TapType
import app.ui.helpers.UiUtils
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import legal.LegalRepository
import app.core.models.ConsentTopic
import app.core.models.Processing
import app.core.models.Veltenix
import mvi.UiAction
import paywall.PaywallPlacement.Reshoots
import billing.subscription.premiumState
import billing.subscription.isPremium
import veltenix.app.feature.veltenix.screens.reshoots.ReshootsInputParams
import screen.ChoosePhotosAction
import screen.CloseAction
import veltenix.ui.state.ContentState
import screen.DetailsAction
import screen.PaywallHidden
import veltenix.ui.state.PaywallResultReceived
import screen.PaywallShown
import veltenix.ui.state.PhotoSelected
import screen.ReloadAction
import veltenix.ui.state.VeltenixClicked
import screen.ReshootsEffect
import screen.ReshootsState
import screen.ReshootsStatus
import screen.RetryAction
import veltenix.ui.state.ScreenEvent
import tracking.ChoosePhotosEventHelper
import app.state.StateViewModel

/**
 * The initial isFullAcc is a synchronous snapshot of the premium flow, so the first rendered state
 * already reflects premium status before the collector in init runs.
 */
internal class ReshootsViewModel(
    private val veltenixRepository: VeltenixRepository,
    private val billingRepository: SubscriptionRepository,
    private val legalRepository: LegalRepository,
    private val paywallConfig: PlacementConfigSource,
    analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : StateViewModel<ReshootsState>(
    ReshootsState(
        isFullAcc = billingRepository.premiumState().value,
    )
) {

    private val eventsHelper = ChoosePhotosEventHelper(analytics, 18)

    /**
     * A missing key or a non-Boolean value becomes null here, and only an explicit false turns off
     * the start-up paywall below.
     */
    private val inputParams: ReshootsInputParams = ReshootsInputParams(
        savedStateHandle.get<Any>("shouldShowPaywallOnStart") as? Boolean
    )

    /**
     * The screen-opened event is tracked and the first load starts before the stream collectors
     * are attached.
     */
    init {
        eventsHelper.tracker.trackScreenOpened()
        loadReshoots()

        billingRepository.premiumState().onEach { fullAcc ->
            updateState { copy(isFullAcc = fullAcc) }
        }.launchIn(viewModelScope)

        veltenixRepository.updates.onEach { veltenix ->
            updateState {
                // Only entries whose id matches are replaced; an update for a veltenix not already
                // in the list is dropped, and the status is recomputed from the new list.
                val updated = items.map { if (it.id == veltenix.id) veltenix else it }
                copy(
                    items = updated,
                    state = computeScreenState(updated),
                )
            }
        }.launchIn(viewModelScope)

        veltenixRepository.errors.onEach { error ->
            updateState { copy(dialogError = error) }
        }.launchIn(viewModelScope)

        // Each refresh signal triggers a full reload rather than a partial merge, so items, status
        // and isError are all replaced.
        veltenixRepository.refreshes.onEach {
            loadReshoots()
        }.launchIn(viewModelScope)

        // Refresh the state once a minute
        viewModelScope.launch {
            // The loop has no exit condition and stops only when viewModelScope is cancelled;
            // bumping pollingTick produces a new state each minute even when nothing else changed.
            while (true) {
                delay(1.minutes)
                updateState { copy(pollingTick = pollingTick + 1) }
            }
        }

        // Auto-open paywall unless disabled via navigation parameters
        viewModelScope.launch {
            // A null flag counts as "show", so the paywall is attempted by default.
            if (inputParams.shouldShowPaywallOnStart == false) return@launch
            if (!billingRepository.isPremium()) {
                // The completion block is empty, so when no paywall config exists nothing happens
                // at start-up.
                runGated(SubScreenSource.SESSION_START, null) {
                }
            }
        }
    }

    /**
     * Example: an empty list, or one whose results hold no Processing entries, gives READY; a
     * single Processing result in any veltenix gives IN_PROGRESS.
     */
    private fun computeScreenState(reshoots: List<Veltenix>): ReshootsStatus {
        // Any veltenix with a processing still running keeps the screen in progress
        return if (reshoots.any { veltenix -> veltenix.results.any { it is Processing } }) {
            ReshootsStatus.IN_PROGRESS
        } else {
            ReshootsStatus.READY
        }
    }

    private fun openPhotoPickerIfConsented() {
        val topic = ConsentTopic.PRIVACY_POLICY_EMBEDDINGS
        // Without the embeddings consent the picker is not opened; the consent screen is requested
        // instead.
        if (legalRepository.getLegal(topic).isGiven) {
            emitEffect { ReshootsEffect.OpenPhotoPicker }
        } else {
            emitEffect { ReshootsEffect.ShowEmbeddingsConsent }
        }
    }

    override fun handleEvent(event: UiAction) {
        // The cast assumes every incoming action is a ScreenEvent; any other UiAction throws
        // ClassCastException.
        onAction(event as ScreenEvent)
    }

    fun onAction(action: ScreenEvent) {
        when (action) {
            CloseAction -> {
                eventsHelper.trackCloseClicked(null)
                emitEffect { ReshootsEffect.Close }
            }
            DetailsAction -> viewModelScope.launch {
                emitEffect { ReshootsEffect.OpenDetails }
            }
            ChoosePhotosAction -> viewModelScope.launch {
                openPhotoPickerIfConsented()
            }
            is PhotoSelected -> {
                emitEffect { ReshootsEffect.PhotoSelected(action.photoUri) }
            }
            is PaywallResultReceived -> viewModelScope.launch {
                val paywallResult = action.paywallResult
                // An unsuccessful paywall result emits nothing, and a successful one still goes
                // through the consent check.
                if (paywallResult.isSuccessful()) openPhotoPickerIfConsented()
            }
            ReloadAction -> {
                emitEffect { ReshootsEffect.Reload }
            }
            // A retry is tracked with a fixed NO_CONNECTION reason and CANCEL tap type, whatever
            // the real cause was, and then the list is loaded again.
            RetryAction -> {
                val reason = ErrorReason.NO_CONNECTION
                val tapType = TapType.CANCEL
                eventsHelper.trackErrorTap(
                    "load reshoots retry button clicked",
                    reason,
                    tapType, null,
                )
                loadReshoots()
            }
            is VeltenixClicked -> viewModelScope.launch {
                val veltenix = action.veltenix
                // This reads the current state once, so a premium change that lands after this
                // line does not affect this click.
                val fullAcc = state.value.isFullAcc
                if (fullAcc) {
                    emitEffect { ReshootsEffect.OpenVeltenix(veltenix) }
                } else {
                    val paywallSource = SubScreenSource.LOCKED_CYTERIO_MAIN_SCREEN

                    val afterPaywall: Parcelable = veltenix

                    // The completion block runs only when no paywall is shown; otherwise the
                    // continuation carries the veltenix through the paywall.
                    runGated(paywallSource, afterPaywall) {
                        emitEffect { ReshootsEffect.OpenVeltenix(veltenix) }
                    }
                }
            }
            is PaywallShown -> {
                // An accepted paywall opens the picker at once from both the shown and the hidden
                // callback.
                if (action.accepted) emitEffect { ReshootsEffect.OpenPhotoPicker }
            }
            is PaywallHidden -> {
                if (action.accepted) emitEffect { ReshootsEffect.OpenPhotoPicker }
            }
        }
    }

        /**
         * The dialog error is cleared before the request, so a stale error does not outlive a new
         * load. On success the items and status are replaced and isError is cleared. On failure
         * the previous items stay and only isError is set. The returned Job is not awaited by any
         * caller here.
         */
        fun loadReshoots() = viewModelScope.launch {
            updateState {
                copy(
                    dialogError = null,
                )
            }

            val result = veltenixRepository.loadAll()

            if (result.isSuccess) {
                result.getOrThrow().let { list ->
                    updateState {
                        copy(
                            items = list,
                            state = computeScreenState(list),
                            isError = false,
                        )
                    }
                }
            }

            if (result.isFailure) {
                val reason = ErrorReason.NO_CONNECTION
                eventsHelper.trackError("load reshoots failed", reason, null)

                updateState {
                    copy(isError = true)
                }
            }
        }

    /**
     * It looks up the Reshoots placement config. When one exists, the paywall effect carries the
     * source and continuation and onDone is skipped. When it is null, onDone runs straight away in
     * the caller's coroutine.
     */
    suspend fun runGated(
        source: SubScreenSource,
        continuation: Parcelable?,
        onDone: suspend () -> Unit,
    ) {
        val config = paywallConfig.fetchConfig(Reshoots)
        if (config != null) {
            emitEffect { ReshootsEffect.OpenPaywall(source, config, continuation) }
        } else {
            onDone()
        }
    }
}
