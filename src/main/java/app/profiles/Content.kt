/*
 * A profile section that holds the list of profiles to choose from.
 */
package app.profiles

data class Content(
    val selectableProfiles: ArrayList<SelectableProfile>,
) : ProfilesSection
