/*
 * An event carrying the profile the user picked.
 */
package app.profiles

import app.core.models.Profile

data class ProfileSelected(val profile: Profile) : HandwritingResultCallback
