package screen

import veltenix.ui.state.ScreenEvent

/** What the user did on the reshoots screen (besides the events in veltenix.ui.state). */
internal data object CloseAction : ScreenEvent
internal data object DetailsAction : ScreenEvent
internal data object ChoosePhotosAction : ScreenEvent
internal data object ReloadAction : ScreenEvent
internal data object RetryAction : ScreenEvent

/** The paywall was shown; accepted tells whether the user went on. */
internal data class PaywallShown(val accepted: Boolean) : ScreenEvent

/** The paywall was closed; accepted tells whether the user went on. */
internal data class PaywallHidden(val accepted: Boolean) : ScreenEvent
