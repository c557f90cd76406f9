/*
 * Settings effect carrying the text to put on the clipboard.
 */
package app.ui.settings

data class SaveTextInClipboard(
    val text: String
) : SettingsEffect
