package app.cyterio

import app.core.models.Veltenix
import app.core.models.VeltenixState

/**
 * What the results screen shows of a generation's retry: the badges (a generation on its way),
 * the controls (save, save all, share, delete), the generation's error, and whether "Try again"
 * is offered.
 */
data class VeltenixPhase(
    val showBadges: Boolean = false,
    val showControls: Boolean = true,
    val showError: Boolean = false,
    val canRetry: Boolean = false,
)

/** The results screen's tooltip at the retry and the badge animation that draws the eye to it. */
data class VeltenixOptions(
    val showTooltip: Boolean = false,
    val animateBadge: Boolean = false,
)

/** The phase a veltenix shows in: a failed generation shows its error and can be tried again. */
fun phaseOf(veltenix: Veltenix): VeltenixPhase =
    if (veltenix.status == VeltenixState.FAIL) VeltenixPhase(showError = true, canRetry = true) else VeltenixPhase()
