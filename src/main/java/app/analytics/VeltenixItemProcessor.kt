/*
 * Turns each veltenix update into generation progress events by comparing it with the copy last
 * kept in queue.pending. An iteration success is tracked when the index of the last Content result
 * moved forward, and a full success when the status is SUCCESS; both can fire for one update.
 * Afterwards the old copy is dropped, and the update is kept only while PROCESSING.
 */
package app.analytics

import app.core.models.Content
import app.core.models.Veltenix
import app.core.models.VeltenixState
import app.analytics.InputParamsParser.cyterioParams
import profiles.loadProfileInfo
import user.model.AnalyticsEvent
import user.model.AnalyticsEventParams
import user.model.VeltenixGeneration

class VeltenixItemProcessor(private val queue: VeltenixQueue) {
    suspend fun process(updatedVeltenix: Veltenix) {
        val existingIndex = queue.pending.indexOfFirst { it.id == updatedVeltenix.id }
        val existingItem = queue.pending.getOrNull(existingIndex)
        // -1 when the veltenix is new or had no Content yet, so any first Content counts as
        // progress.
        val prevLastSuccessIndex = existingItem?.results?.indexOfLast { it is Content } ?: -1
        val lastSuccessIndex = updatedVeltenix.results.indexOfLast { it is Content }
        val isFullSuccess = updatedVeltenix.status == VeltenixState.SUCCESS
        val user = loadProfileInfo(updatedVeltenix.profileId, queue.veltenixRepository)
        val event = cyterioParams(updatedVeltenix, lastSuccessIndex)
        val generation = VeltenixGeneration(count = 1)
        // E.g. stored [Content, other] gives 0 and update [Content, other, Content] gives 2, so
        // one event fires; an update with no Content gives -1 and fires nothing.
        if (lastSuccessIndex > prevLastSuccessIndex) {
            queue.analytics.sessionEventSender.track(AnalyticsEvent.CYTERIO_GENERATION_ITERATION_SUCCESS, AnalyticsEventParams(veltenixEvent = event, profile = user, veltenixGeneration = generation))
        }
        if (isFullSuccess) {
            queue.analytics.sessionEventSender.track(AnalyticsEvent.CYTERIO_GENERATION_FULL_SUCCESS, AnalyticsEventParams(veltenixEvent = event, profile = user, veltenixGeneration = generation))
        }
        // Removing before adding keeps one entry per id; an update with any status other than
        // PROCESSING just leaves the list.
        if (existingIndex >= 0) queue.pending.removeAt(existingIndex)
        if (updatedVeltenix.status == VeltenixState.PROCESSING) queue.pending.add(updatedVeltenix)
    }
}
