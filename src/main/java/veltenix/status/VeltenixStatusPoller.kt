package veltenix.status

import androidx.work.ListenableWorker
import app.core.models.Content
import app.core.models.VeltenixState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import veltenix.app.core.network.veltenix.VeltenixStatusCheckWorker

class VeltenixStatusPoller(
    private val worker: VeltenixStatusCheckWorker,
) {
    // Polls the veltenix until it leaves PROCESSING or the worker is stopped,
    // preloading the result images on every successful fetch.
    suspend fun run(scope: CoroutineScope): ListenableWorker.Result {
        // With no veltenix_id there is nothing to poll, so the worker succeeds at once rather than
        // retrying.
        val veltenixId = worker.inputData.getString("veltenix_id") ?: return ListenableWorker.Result.success()
        var completed = false
        while (!completed && !worker.isStopped) {
            // The wait comes first, so the first fetch happens one interval after start.
            delay(VeltenixStatusCheckWorker.POLL_INTERVAL_MS)
            // Skips the fetch if the worker was stopped during the wait.
            if (worker.isStopped) break
            val veltenixResult = worker.veltenixRepository.fetchVeltenix(veltenixId)
            // A failed fetch is ignored and the loop polls again.
            veltenixResult.onSuccess { veltenix ->
                veltenix.results.filterIsInstance<Content>().map { content ->
                    scope.async {
                        FaceBitmapLoader(worker, content).load()
                    }
                }.awaitAll()
                // Listeners are notified only after every image load has finished.
                worker.veltenixRepository.notifyUpdate(veltenix)
                if (veltenix.status != VeltenixState.PROCESSING) {
                    completed = true
                }
            }
        }
        return ListenableWorker.Result.success()
    }
}
