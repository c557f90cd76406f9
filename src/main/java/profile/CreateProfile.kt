package profile

import app.choosephotos.Intention
import kotlinx.parcelize.Parcelize

/** Why the choose photos screen was opened: the photos of a new profile, from the onboarding pages. */
@Parcelize
data object CreateProfile : Intention
