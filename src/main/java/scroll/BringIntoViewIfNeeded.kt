/*
 * Passes a bring-into-view request from a modifier node to the requester found by lookup with
 * BringIntoViewModifier.KEY, or to a ViewRectRequester when that lookup gives null.
 */
package scroll

import E0.o_2
import androidx.compose.ui.geometry.Rect as d_2

suspend fun BringIntoViewIfNeeded(node: BringIntoViewModifier, parentRect: () -> d_2?) {
    // Nothing happens unless both node.x and node.a.x hold.
    if (node.x) {
        val parent: BringIntoViewRequester?
        if (!node.a.x) {
            parent = null
        } else {
            parent = android.support.v4.media.session.b_2.t(node, BringIntoViewModifier.KEY) as BringIntoViewRequester?
                ?: ViewRectRequester(node)
        }
        if (parent != null) {
            val coordinates = o_2.e(node)
            parent.bringIntoView(coordinates, parentRect)
        }
    }
}
