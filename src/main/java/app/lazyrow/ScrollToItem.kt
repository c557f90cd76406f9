package app.lazyrow

import android.content.Context
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

/**
 * Animates [scrollState] by a distance of 8 per item between the current and the target index
 * (converted with [context]), offset by the current scroll offset, then snaps to [targetPage].
 *
 * @param targetPage The index of the item to scroll to.
 */
suspend fun ScrollToItem(scrollState: LazyListState, targetPage: Int, context: Context) {
    val currentPage = scrollState.firstVisibleItemIndex
    val position = scrollState
    // The current offset's sign follows direction: moving forward subtracts it, moving back adds
    // it.
    val from = if (targetPage > currentPage) -position.firstVisibleItemScrollOffset else position.firstVisibleItemScrollOffset
    val distance = targetPage - currentPage

    // Example: current 2, target 5 gives distance 3, so 24 is converted through V and then offset
    // by from.
    val targetValue = w0.c_2.V(8f * distance, context) + from

    // Animate first, then settle exactly on the target item
    scrollState.animateScrollBy(targetValue, tween())
    scrollState.scrollToItem(targetPage)
}
