package pager

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that jumps the list to [targetPage].
 */
class ScrollToPageLambda(
    private val pagerState: LazyListState,
    private val targetPage: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Jumps straight to the item without animation; the passed scope goes unused.
        pagerState.scrollToItem(targetPage)
    }
}
