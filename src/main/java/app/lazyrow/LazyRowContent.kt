package app.lazyrow

import app.nav.NavigationConfigurator
import androidx.compose.foundation.lazy.LazyListState as x_2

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
        // One LazyRowItem is shared by every item that this invoke emits.
        val content = b0.n_2(-301837641, item, true)

        // Emits count items, each keyed by itemKey and drawn by the same item content.
        y.h_2.R(
            scope,
            count,
            itemKey,
            content
        )
    }

}
