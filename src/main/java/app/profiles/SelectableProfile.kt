/*
 * Pairs a profile with whether it is currently selected.
 */
package app.profiles

import app.core.models.Profile

data class SelectableProfile(val profile: Profile, val isSelected: Boolean)
