/*
 * Raises create-profile progress from 0 toward 1 over ten seconds on an ease-out cubic curve,
 * publishing a new value about every 25 ms.
 */
package app.nav

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.math.pow

class ProgressAnimator(
    private val progressHolder: CreateProfileViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        val startTime = System.currentTimeMillis()
        val durationMs = 10 * 1000L // 10 seconds

        delay(25L)

        // Ease-out cubic progress, published until it reaches 1
        while (true) {
            val elapsedTime = System.currentTimeMillis() - startTime
            // At 5000 ms elapsed, 1 - 0.5³ = 0.875; once elapsed reaches 10000 ms, progress is at
            // least 1 and the loop ends.
            val progress = (1 - (1 - elapsedTime.toDouble() / durationMs).pow(3.0)).toFloat()
            progressHolder.updateState { it.copy(createProfileProgress = progress) }
            if (!(progress < 1f)) return
            delay(25L)
        }
    }

}
