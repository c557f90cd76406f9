/*
 * Settings effect carrying the link string to open.
 */
package app.ui.settings

data class OpenLink(
    val link: String
) : SettingsEffect
