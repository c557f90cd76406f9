package veltenix.app.feature.veltenix.screens.reshoots

import app.params.InputParams
import kotlinx.parcelize.Parcelize

/** The reshoots screen's argument; only an explicit false keeps the paywall from opening at start. */
@Parcelize
data class ReshootsInputParams(
    val shouldShowPaywallOnStart: Boolean?,
) : InputParams
