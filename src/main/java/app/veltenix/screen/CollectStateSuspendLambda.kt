package app.veltenix.screen

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer input handler that stores the position of each press in [state]. */
fun trackPresses(state: TouchState): suspend PointerInputScope.() -> Unit = {
    detectPresses { position -> state.status.value = TouchedAt(position) }
}

// Consumes both the press and its release so that no other handler sees them.
private suspend fun PointerInputScope.detectPresses(onPress: (Offset) -> Unit) = awaitEachGesture {
    // Only an unconsumed down starts a gesture, so presses already claimed by a child are ignored.
    val down = awaitFirstDown()
    down.consume()
    onPress(down.position)
    // Returns null on cancel; the press was already reported either way.
    waitForUpOrCancellation(PointerEventPass.Main)?.consume()
}
