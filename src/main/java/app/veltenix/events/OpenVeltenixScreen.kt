package app.veltenix.events

import kotlinx.parcelize.Parcelize
import app.core.models.Veltenix

/**
 * Parcelize lets the event travel in a Bundle, which requires Veltenix to be parcelable too.
 */
@Parcelize
data class OpenVeltenixScreen(
    val veltenix: Veltenix,
) : VeltenixEvent
