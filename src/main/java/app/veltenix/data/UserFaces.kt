package app.veltenix.data

import user.model.Gender
import user.model.UserFace
import veltenix.app.pages.VeltenixRepository

/**
 * The profile [profileId] as analytics reports it: its number (1-based) among the user's
 * profiles, its good photo count and gender. The profiles are loaded first if none are cached;
 * a profile not found is reported by id only.
 */
suspend fun fetchUserFace(profileId: String, veltenixRepository: VeltenixRepository): UserFace {
    if (veltenixRepository.items.value.isEmpty()) veltenixRepository.refreshAll()
    val profiles = veltenixRepository.items.value
    val index = profiles.indexOfFirst { it.id == profileId }
    val profile = profiles.getOrNull(index)
    return UserFace(
        number = if (index >= 0) index + 1 else null,
        id = profileId,
        goodPhotosCount = profile?.goodPhotoUrls?.size,
        gender = profile?.let { Gender.valueOf(it.gender.name) },
    )
}
