package profiles

import app.profile.mapping.toProfileGender
import user.model.Profile
import veltenix.app.pages.VeltenixRepository

/**
 * The profile's number among the user's profiles, in the repository's sorted order (0 for the
 * first); -1 when the repository does not hold it.
 */
fun findSortedIndex(userProfileId: String, veltenixRepository: VeltenixRepository): Int =
    veltenixRepository.items.value.indexOfFirst { it.id == userProfileId }

/** The profile as analytics reports it, or null when the repository does not hold it. */
fun loadProfileInfo(profileId: String, veltenixRepository: VeltenixRepository): Profile? {
    val profiles = veltenixRepository.items.value
    val number = profiles.indexOfFirst { it.id == profileId }
    val profile = profiles.getOrNull(number) ?: return null
    return Profile(
        number = number,
        id = profile.id,
        goodPhotosCount = profile.goodPhotoUrls.size,
        gender = profile.gender.toProfileGender(),
    )
}
