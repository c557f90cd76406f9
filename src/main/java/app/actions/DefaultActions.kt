package app.actions

import veltenix.app.ui.MainActivity

/**
 * No-argument actions passed as callbacks, chosen by kind. Kinds 5 and 6 run once a deeplink has
 * been handled (from the intent, and from the root navigation): the main activity's content is
 * then ready and the splash may go.
 */
class DefaultActions(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5, 6 -> MainActivity.contentReady = true
        }
    }
}
