/*
 * Handles a try-again tap after a failed generation. It reports the tap and shows the badges, then
 * checks the stored veltenixes. A failed load shows an error. A queue with nothing processing
 * triggers thumbnail generation and a start event. A busy queue animates the badge and briefly
 * shows a tooltip.
 */
package app.cyterio

import user.model.ErrorReason
import kotlinx.coroutines.NonCancellable
import app.ui.helpers.UiUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.core.models.VeltenixState
import kotlin.time.Duration.Companion.seconds

class CyterioRetryAction(private val viewModel: VeltenixViewModel) {

    suspend operator fun invoke() {
        UiUtils.reportTryAgain(
            viewModel.veltenixAnalytics,
            "veltenix try again tap",
            ErrorReason.CYTERIO_GENERATION_FAIL
        )
        viewModel.updateState { copy(phase = VeltenixPhase(showBadges = true, showControls = false)) }
        val inputParams = viewModel.inputParams
        // A new generation may start only when no veltenix is still processing
        val queueCheck = viewModel.veltenixRepository.loadAll().map { reshoots ->
            reshoots.none { it.status == VeltenixState.PROCESSING }
        }
        // A repository failure still allows another retry: the phase sets canRetry, the tooltip
        // option is shown and OnError is emitted.
        if (queueCheck.isFailure) {
            viewModel.updateState {
                copy(
                    phase = VeltenixPhase(showError = false, canRetry = true),
                    options = VeltenixOptions(showTooltip = true)
                )
            }
            viewModel.emitEffect { ChoosePhotosEvent.OnError }
            return
        }
        // True only when no loaded veltenix is still processing.
        if (queueCheck.getOrThrow()) {
            val thumbnailCheck = viewModel.veltenixRepository.generateThumbnail(
                inputParams.profileId,
                inputParams.result,
                inputParams.originResolution,
                inputParams.selectedFaceRect
            )
            // If thumbnail generation fails, the error phase is shown and OnTooManyRetries is
            // emitted instead of a generic error.
            if (thumbnailCheck.isSuccess) {
                viewModel.emitEffect { ChoosePhotosEvent.OnResultLoaded }
                // The start event is tracked under NonCancellable, and only after OnResultLoaded is
                // emitted.
                withContext(NonCancellable) {
                    CyterioGenerationStartAction(viewModel).invoke()
                }
            } else {
                viewModel.updateState { copy(phase = VeltenixPhase(showError = true)) }
                viewModel.emitEffect { ChoosePhotosEvent.OnTooManyRetries }
            }
        } else {
            viewModel.updateState { copy(options = VeltenixOptions(animateBadge = true)) }
            // Only a tap that finds the tooltip hidden shows it; that call then suspends for five
            // seconds before hiding it. Taps made while it is up skip this step.
            if (!viewModel.state.value.showTooltip) {
                viewModel.updateState { copy(showTooltip = true) }
                delay(5.seconds)
                viewModel.updateState { copy(showTooltip = false) }
            }
        }
    }
}
