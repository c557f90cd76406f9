/*
 * Screen content state holding the reshoots, the button state and the tooltip flag.
 */
package veltenix.ui.state

internal data class Content(
    val uiReshoots: List<UiVeltenix>,
    val createVeltenixButtonState: VeltenixButtonState,
    val isTooltipShown: Boolean,
    override val isUserPro: Boolean,
) : ContentState {

    /**
     * Returns a copy with the tooltip shown and the given pro flag; other fields are kept.
     */
    override fun withTooltipShown(isUserPro: Boolean): ContentState {
        return copy(
            isTooltipShown = true,
            isUserPro = isUserPro,
        )
    }

}
