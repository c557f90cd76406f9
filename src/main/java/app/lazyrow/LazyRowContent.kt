/*
 * Fills a LazyListScope with count items keyed by NavigationConfigurator(29). Every item is drawn
 * by one shared LazyRowItem, which receives the item index and is wrapped as a tracked composable
 * lambda. BoxScroller remembers an instance of this class as its row content.
 */
package app.lazyrow

import app.nav.NavigationConfigurator
import androidx.compose.foundation.lazy.LazyListState as x_2
import androidx.compose.runtime.internal.composableLambdaInstance
import runtime.composableAs

class LazyRowContent(
    private val count: Int,
    private val state: x_2,
    private val spacing: Float,
    private val selectedIndex: Int,
    private val color: Long
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        val itemKey = NavigationConfigurator(29)
        val item = LazyRowItem(state, spacing, selectedIndex, color)
        val content = composableLambdaInstance(-301837641, true, item)

        scope.items(
            count,
            itemKey,
            itemContent = composableAs(content)
        )
    }

}
