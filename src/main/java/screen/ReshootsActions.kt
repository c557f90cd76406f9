package screen

import veltenix.ui.state.ScreenEvent

/** What the user did on the reshoots screen (besides the events in veltenix.ui.state). */
data object CloseAction : ScreenEvent
data object DetailsAction : ScreenEvent
data object ChoosePhotosAction : ScreenEvent
data object ReloadAction : ScreenEvent
data object RetryAction : ScreenEvent

/** The paywall was shown; accepted tells whether the user went on. */
data class PaywallShown(val accepted: Boolean) : ScreenEvent

/** The paywall was closed; accepted tells whether the user went on. */
data class PaywallHidden(val accepted: Boolean) : ScreenEvent
