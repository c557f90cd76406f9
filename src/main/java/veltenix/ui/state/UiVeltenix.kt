/*
 * Pairs a Veltenix with an updated time stored as a Long.
 */
package veltenix.ui.state

import app.core.models.Veltenix

internal data class UiVeltenix(
    val veltenix: Veltenix,
    val updatedTime: Long,
)
