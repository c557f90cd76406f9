/*
 * Runs each remote call on the provided dispatcher and returns it as a Result, while keeping a
 * sorted in-memory profile list in items. The ready flag records that refreshAll has loaded that
 * list at least once; until then saveItems and updateItem leave items alone and only signal. Calls
 * that change data emit on refreshes, notifyUpdate pushes veltenix states to updates, and
 * generateThumbnail also queues a WorkManager status check for the returned veltenix.
 */
package veltenix.app.pages

import android.graphics.RectF
import android.util.Size
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.core.models.Gender
import app.core.models.Profile
import app.core.models.Veltenix
import common.ReshootRemoteSource
import dispatchers.DispatchersProvider
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import veltenix.app.App
import veltenix.app.core.network.veltenix.VeltenixStatusCheckWorker

class VeltenixRepository(
    val context: App,
    val dataSource: ReshootRemoteSource,
    val dispatchersProvider: DispatchersProvider,
) {
    /**
     * With replay 1 a late collector still gets the latest veltenix, and DROP_OLDEST lets tryEmit
     * always succeed without suspending, replacing the held value.
     */
    private val updatesMutable = MutableSharedFlow<Veltenix>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val updates = updatesMutable.asSharedFlow()

    private val errorsMutable = MutableSharedFlow<Throwable>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val errors = errorsMutable.asSharedFlow()

    val items = MutableStateFlow<List<Profile>>(emptyList())
    /**
     * Stays false until refreshAll has set items, so local merges never build on the initial empty
     * list.
     */
    private val ready = AtomicBoolean(false)

    /**
     * Carries only a signal, with the same replay and overflow rules as updates, so collectors
     * know to read data again.
     */
    private val refreshesMutable = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val refreshes = refreshesMutable.asSharedFlow()

    suspend fun saveItems(urlList: List<String>, gender: Gender): Result<Profile> =
        withContext(dispatchersProvider.dispatcher) {
            runCatching {
                val profile = dataSource.addItems(urlList, gender)

                // When the list is not loaded yet the new profile is skipped here, since the next
                // refreshAll fetches it anyway; for example, cached [A, B] plus C becomes the
                // three sorted with the same comparator refreshAll uses.
                if (ready.get()) {
                    val current = items.value
                    val next = (current + profile)
                        .sortedWith(ItemsContinuation(2))
                    items.value = next
                }

                refreshesMutable.tryEmit(Unit)
                profile
            }
        }

    suspend fun generateThumbnail(profileId: String, imgUrl: String, size: Size, faceBbox: RectF): Result<Veltenix> =
        withContext(dispatchersProvider.dispatcher) {
            runCatching {
                // The status check is queued only after getItem returns, using the id of the
                // result; if getItem throws, runCatching yields a failure and nothing is
                // scheduled.
                dataSource.getItem(profileId, imgUrl, size, faceBbox).also { scheduleStatusCheck(it.id) }
            }
        }

    suspend fun fetchDetail(id: String): Result<Veltenix> =
        withContext(dispatchersProvider.dispatcher) {
            runCatching {
                dataSource.fetch(id)
            }
        }

    suspend fun deleteVeltenix(id: String): Result<Unit> =
        withContext(dispatchersProvider.dispatcher) {
            // The source already returns a Result, so no runCatching is used; a failure of the
            // following refreshAll is caught inside it and does not change this result.
            val result = dataSource.remove(id)
            if (result.isSuccess) {
                refreshAll()
                refreshesMutable.tryEmit(Unit)
            }
            // Keeps a failure as it is and turns a success into Unit.
            result.map { }
        }

    /** Removes the profile; the list is read again when it is gone. */
    suspend fun removeProfile(profileId: String): Result<Unit> =
        withContext(dispatchersProvider.dispatcher) {
            // Same flow as deleteVeltenix: reload and signal only when removal succeeded.
            val result = dataSource.removeProfile(profileId)
            if (result.isSuccess) {
                refreshAll()
                refreshesMutable.tryEmit(Unit)
            }
            result
        }

    suspend fun refreshAll(): Result<List<Profile>> =
        withContext(dispatchersProvider.dispatcher) {
            runCatching {
                val profile = dataSource.fetch()
                // Replaces the whole list, and ready is set only afterwards, so a fetch that
                // throws leaves both items and ready unchanged.
                items.value = profile.sortedWith(ItemsContinuation(2))
                ready.set(true)
                items.value
            }
        }

    suspend fun loadAll(): Result<List<Veltenix>> =
        withContext(dispatchersProvider.dispatcher) {
            runCatching {
                dataSource.waitForAttendance()
            }
        }

    suspend fun fetchVeltenix(pageId: String): Result<Veltenix> =
        withContext(dispatchersProvider.dispatcher) {
            runCatching {
                dataSource.fetchResult(pageId)
            }
        }

    suspend fun updateItem(pageId: String, profile: List<String>): Result<Profile> =
        withContext(dispatchersProvider.dispatcher) {
            runCatching {
                val updated = dataSource.fetchProfile(pageId, profile)

                // Only replace the cached entry once the cache has been loaded
                if (ready.get()) {
                    val current = items.value
                    // Only an entry with the same id is swapped; if none matches, the list keeps
                    // its entries and the updated profile is not added.
                    val merged = current.map { if (it.id == pageId) updated else it }.sortedWith(ItemsContinuation(2))
                    items.value = merged
                }
                refreshesMutable.tryEmit(Unit)
                updated
            }
        }

    /** The veltenixes the user marked personalized on the results screen, kept for the session. */
    val personalizedIds = MutableStateFlow<Set<String>>(emptySet())

    fun setPersonalized(id: String, isPersonalized: Boolean) {
        // update does an atomic read-modify-write, so concurrent calls do not lose changes; adding
        // an id already present or removing an absent one leaves the set unchanged.
        personalizedIds.update { if (isPersonalized) it + id else it - id }
    }

    /** Hands a fresh state of a veltenix (from the status check) to everyone who listens. */
    fun notifyUpdate(veltenix: Veltenix) {
        // Never suspends or fails, since the buffer drops the oldest value.
        updatesMutable.tryEmit(veltenix)
    }

    /** Schedules a status check for [veltenixId] that runs once the network is connected. */
    private fun scheduleStatusCheck(veltenixId: String) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val inputData = workDataOf("veltenix_id" to veltenixId)
        val request = OneTimeWorkRequestBuilder<VeltenixStatusCheckWorker>()
            .setConstraints(constraints)
            .setInputData(inputData)
            .build()
        // The work name includes the id, and KEEP means a second request for an id whose check is
        // still pending is dropped in favour of the existing one.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "check_veltenix_status_worker_accept_$veltenixId",
            ExistingWorkPolicy.KEEP,
            request,
        )
    }
}
