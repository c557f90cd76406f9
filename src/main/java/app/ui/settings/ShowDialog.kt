package app.ui.settings

import graphics.ButtonColor
import resources.ProgressText
import resources.TextResource

/**
 * Effect. Button texts and colours are nullable, so each may be omitted.
 */
data class ShowDialog(
    val dialogId: String,
    val title: TextResource,
    val message: TextResource,
    val confirmButtonText: ProgressText?,
    val cancelButtonText: ProgressText?,
    val confirmButtonColor: ButtonColor?,
    val cancelButtonColor: ButtonColor?
) : SettingsEffect
