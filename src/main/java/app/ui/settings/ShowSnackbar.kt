/*
 * Settings effect carrying the text resource to show in a snackbar.
 */
package app.ui.settings

import text.TextResource

data class ShowSnackbar(
    val text: TextResource
) : SettingsEffect
