package veltenix.input

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyInputModifierNode

/** Node that hands key events, wrapped in [KeyEvent], to optional handlers; without a handler the event is not consumed. */
internal class KeyEventDispatcher : Modifier.Node(), KeyInputModifierNode {

    /**
     * Tried by onKeyEvent; returning true consumes the event.
     */
    var onKeyEvent: ((KeyEvent) -> Boolean)? = null
    /**
     * Only onPreKeyEvent uses this; while null, the event passes on unconsumed.
     */
    var onKeyFallback: ((KeyEvent) -> Boolean)? = null

    override fun onPreKeyEvent(event: KeyEvent): Boolean =
        onKeyFallback?.invoke(event) ?: false

    override fun onKeyEvent(keyEvent: KeyEvent): Boolean =
        onKeyEvent?.invoke(keyEvent) ?: false

}
