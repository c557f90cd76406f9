/*
 * Fills a LazyListScope for one ProfilesSection in two calls: a single item whose content is
 * RowItemContent variant 0, and then indexed entries drawn by ItemsRenderer variant 0, with
 * content types from ItemContentTypeLambda and null keys. The section must be a
 * ProfilesSectionData, because the cast that reads its items throws otherwise.
 */
package app.ui.compose

import app.ui.settings.ProfilesSection
import app.ui.settings.ProfilesSectionData
import androidx.compose.runtime.internal.composableLambdaInstance
import runtime.composableAs
import lambdas.ItemContentTypeLambda
import androidx.compose.foundation.layout.BoxWithConstraintsScope as w_2
import androidx.compose.foundation.lazy.LazyListScope as h_2

// Fills the row with a leading button item followed by one entry per section item.
class ItemsLazyRowContent(
    val accountSection: ProfilesSection,
    val isEnabled: Boolean,
    val onProfileClick: Function1<*, *>,
    val constraintsScope: w_2
) : (h_2) -> Unit {
    override fun invoke(scope: h_2) {
        val leadingItem = RowItemContent(0, onProfileClick, accountSection, constraintsScope, isEnabled)
        scope.item(content = composableAs(composableLambdaInstance(-1347388917, true, leadingItem)))
        val items = (accountSection as ProfilesSectionData).items
        val count = items.size
        val contentType = ItemContentTypeLambda(1, NullResultLambda, items)
        val itemContent = ItemsRenderer(items, 0, onProfileClick)
        scope.items(count, null, contentType, composableAs(composableLambdaInstance(-632812321, true, itemContent)))
    }
}
