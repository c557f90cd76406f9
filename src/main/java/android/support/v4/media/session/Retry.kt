package android.support.v4.media.session

import kotlinx.coroutines.delay

/** The app's retry of a suspending call (billing and subscription requests). */
object CardHelper {
    /**
     * Runs [block] up to [times] times, waiting [delayMs] after each failed run; the last run's
     * exception is thrown.
     */
    suspend fun <T> retry(times: Int, delayMs: Long, block: suspend () -> T): T {
        repeat(times - 1) {
            try {
                return block()
            } catch (e: Exception) {
                delay(delayMs)
            }
        }
        return block()
    }
}

/** CardHelper.retry under the name PurchaseManager uses. */
suspend fun <T> I(times: Int, delayMs: Long, block: suspend () -> T): T = CardHelper.retry(times, delayMs, block)
