/*
 * Profiles section variant holding the list of profiles to show.
 */
package app.ui.settings

import app.core.models.Profile

data class Content(
    val profiles: List<Profile>
) : ProfilesSection
