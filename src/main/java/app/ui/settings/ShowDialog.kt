/*
 * Settings effect describing a dialog by id, title and message. The button texts and button colors
 * are nullable and have no defaults.
 */
package app.ui.settings

import androidx.compose.ui.graphics.Color
import text.ProgressText
import text.TextResource

data class ShowDialog(
    val dialogId: String,
    val title: TextResource,
    val message: TextResource,
    val confirmButtonText: ProgressText?,
    val cancelButtonText: ProgressText?,
    val confirmButtonColor: Color?,
    val cancelButtonColor: Color?
) : SettingsEffect
