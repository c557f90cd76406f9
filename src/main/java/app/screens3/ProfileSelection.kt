package app.screens3

import app.core.models.Profile
import app.profiles.Content
import app.profiles.SelectableProfile

/** The same profiles with only [profile] (matched by id) selected. */
internal fun List<SelectableProfile>.select(profile: Profile): Content =
    Content(ArrayList(map { it.copy(isSelected = it.profile.id == profile.id) }))
