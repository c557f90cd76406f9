package pager

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that animates the pager to [targetIndex].
 */
class ScrollAnimationLambda(
    private val scrollState: PagerState,
    private val targetIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the animation ends; the passed scope goes unused.
        scrollState.animateScrollToPage(targetIndex)
    }
}
