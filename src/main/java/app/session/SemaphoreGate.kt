package app.session

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import storage.Store
import tasks.GateTask

class SemaphoreGate(val session: Session, val store: Store, val semaphore: Semaphore, val dispatcher: SessionDispatcher) {

    // Runs the task on an interruptible block while holding a permit of the semaphore.
    suspend fun acquireAndRun(): GateResult {
        semaphore.acquire()
        // The permit is taken before try, so a cancelled acquire holds nothing to release. The
        // finally block returns the permit even when the task fails.
        try {
            return runInterruptible(EmptyCoroutineContext, GateTask(this, 18)) as GateResult
        } finally {
            semaphore.release()
        }
    }
}
