package veltenix.input

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent as KeyEventWrapper
import androidx.compose.ui.input.key.KeyInputModifierNode

/** Node that hands key events, wrapped in [KeyEventWrapper], to optional handlers; without a handler the event is not consumed. */
internal class KeyEventDispatcher : Modifier.Node(), KeyInputModifierNode {

    /**
     * Tried by onKeyEvent; returning true consumes the event.
     */
    var onKeyEvent: ((KeyEventWrapper) -> Boolean)? = null
    /**
     * Only onPreKeyEvent uses this; while null, the event passes on unconsumed.
     */
    var onKeyFallback: ((KeyEventWrapper) -> Boolean)? = null

    override fun onPreKeyEvent(event: KeyEventWrapper): Boolean =
        onKeyFallback?.invoke(event) ?: false

    override fun onKeyEvent(keyEvent: KeyEventWrapper): Boolean =
        onKeyEvent?.invoke(keyEvent) ?: false

}
