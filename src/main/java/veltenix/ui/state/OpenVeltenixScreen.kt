package veltenix.ui.state

import app.core.models.Veltenix

/**
 * One-off effect asking the UI to open the given Veltenix's screen.
 */
internal data class OpenVeltenixScreen(
    val veltenix: Veltenix
) : ScreenEffect
