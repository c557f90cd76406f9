package veltenix.ui.state

import mvi.UiAction

/** A one-off effect the reshoots screen's view model sends to the screen. */
internal interface ScreenEffect

/** Something the user did on the reshoots screen, handed to its view model. */
internal interface ScreenEvent : UiAction

/** The reshoots screen once its list is loaded. */
internal interface ContentState {
    val isUserPro: Boolean

    fun withTooltipShown(isUserPro: Boolean): ContentState
}

/** The create-veltenix button: ready (plus icon) or waiting for a running generation (sand timer). */
enum class VeltenixButtonState { READY, PROCESSING }
