/*
 * Rebuilds the provider's profile list from profiles sorted by id, numbering each by its sorted
 * position, records the count in maxProfiles and rebuilds the snapshot.
 */
package app.analytics

import app.core.models.Profile
import veltenix.input.ImageUrlMapper
import user.model.ProfileInfo

class VeltenixItemsMapper(private val entries: UserParamsProvider) {

    fun map(profiles: List<Profile>) {
        entries.profiles = profiles.sortedBy { it.id }.mapIndexed { i, it ->
            ProfileInfo(i, it.id, it.goodPhotoUrls.size, ImageUrlMapper.toUserProperties(it.gender))
        }
        entries.maxProfiles = profiles.size
        entries.buildSnapshot()
    }
}
