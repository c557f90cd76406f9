package app.veltenix.screen

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

/** Where the last press landed; null until the first press. */
class TouchState {
    val status = mutableStateOf<TouchedAt?>(null)
}

/** A press at [position]. */
data class TouchedAt(val position: Offset)
