/*
 * Result item carrying the profile the user clicked.
 */
package app.ui.settings

import app.core.models.Profile

data class ProfileClicked(
    val profile: Profile
) : ResultItem
