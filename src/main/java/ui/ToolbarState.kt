package ui

import text.TextResource
import theme.ButtonColor

/** The top bar of a screen: whether it shows, its title and the icons at its end. */
data class ToolbarState(
    val isVisible: Boolean = false,
    val title: TextResource? = null,
    val trailingIcons: List<ValueChange> = emptyList(),
)

/** An icon of the top bar; a tap hands [value] back to the screen's view model. */
data class ValueChange(
    val value: Int,
    val icon: Int,
    val size: Int,
    val iconTint: ButtonColor,
)
