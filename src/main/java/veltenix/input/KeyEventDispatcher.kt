package veltenix.input

import android.view.KeyEvent
import focus.Focusable

/** Node that hands key events, wrapped in [KeyEventWrapper], to optional handlers; without a handler the event is not consumed. */
internal class KeyEventDispatcher : Focusable(), KeyEventHandler {

    /**
     * Tried by dispatchKeyEvent; returning true consumes the event.
     */
    var onKeyEvent: ((KeyEventWrapper) -> Boolean)? = null
    /**
     * Only handleKeyEvent uses this; while null, the event passes on unconsumed.
     */
    var onKeyFallback: ((KeyEventWrapper) -> Boolean)? = null

    override fun handleKeyEvent(event: KeyEvent): Boolean =
        onKeyFallback?.invoke(KeyEventWrapper(event)) ?: false

    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean =
        onKeyEvent?.invoke(KeyEventWrapper(keyEvent)) ?: false

}
