package veltenix.app.core.network.veltenix

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope
import veltenix.app.pages.VeltenixRepository
import veltenix.status.VeltenixStatusPoller

/**
 * Checks the status of the veltenix named by the input "veltenix_id" (VeltenixRepository
 * schedules it) until it leaves PROCESSING; VeltenixStatusPoller does the polling.
 */
class VeltenixStatusCheckWorker(
    val context: Context,
    params: WorkerParameters,
    val veltenixRepository: VeltenixRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope { VeltenixStatusPoller(this@VeltenixStatusCheckWorker).run(this) }

    companion object {
        /** The wait before each status fetch. */
        const val POLL_INTERVAL_MS = 5_000L
    }
}
