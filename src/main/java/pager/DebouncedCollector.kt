package pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Observes the pager's current page with a 200ms debounce, invoking the provided action on each change.
 */
@OptIn(FlowPreview::class)
suspend fun CoroutineScope.DebouncedCollector(scrollController: PagerState, onValue: (Int) -> Unit) {
    val flow = snapshotFlow { scrollController.currentPage }
    // A page must stay current for 200ms before it is reported. snapshotFlow emits the starting
    // page too. Swiping away and back within the window reports nothing new.
    flow.debounce(200.milliseconds).distinctUntilChanged().collect { onValue(it) }
}
