/*
 * Suspending pointer-input block that wraps the shared state and callback in a TapHandler and runs
 * detectTapGestures with it as onTap. The coroutine stays suspended there while taps are handled.
 */
package app.lazyrow

import androidx.compose.runtime.MutableState as b0_2
import app.text.TapHandler
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope as E_2

class GestureCollector(
    private val state: b0_2<*>,
    private val onChange: (Any?) -> Unit
) : suspend (E_2) -> Unit {
    override suspend fun invoke(p1: E_2) {
        val handler = TapHandler(
            state,
            onChange
        )

        p1.detectTapGestures(
            onTap = handler
        )
    }

}
