/*
 * Settings effect carrying the profile whose edit screen should open.
 */
package app.ui.settings

import app.core.models.Profile

data class OpenEditProfileScreen(
    val profile: Profile
) : SettingsEffect
