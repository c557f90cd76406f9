package app.locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Emits the latest value of this flow again on every tick of a timer that ticks at once and then
 * every [intervalMs], as well as on each new value.
 */
internal fun <T> Flow<T>.combineWithTimer(intervalMs: Long): Flow<T> =
    combine(this, flow { while (true) { emit(Unit); delay(intervalMs) } }) { value, _ -> value }

/**
 * The flow as success states: [initial] first, then true for each value, and a single false in
 * place of an upstream failure, so a collector launched in a long-lived scope is not cancelled.
 */
internal fun <T> Flow<T>.mapIsSuccessState(initial: List<Boolean>): Flow<Boolean> =
    map { true }.onStart { initial.forEach { emit(it) } }.catch { emit(false) }

/**
 * Runs [block] up to [times] times, waiting [delayMs] after each failure but the last; the last
 * failure is thrown.
 */
internal suspend fun <T> retryWithDelay(times: Int, delayMs: Long, block: suspend () -> T): T {
    repeat(times - 1) {
        try {
            return block()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            delay(delayMs)
        }
    }
    return block()
}
