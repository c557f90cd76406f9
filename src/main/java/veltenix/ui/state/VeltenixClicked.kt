package veltenix.ui.state

import app.core.models.Veltenix

/**
 * Event carrying the Veltenix item the user tapped on the screen.
 */
internal data class VeltenixClicked(
    val veltenix: Veltenix,
) : ScreenEvent
