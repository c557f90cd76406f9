/*
 * A modifier node that is itself a BringIntoViewRequester. bringIntoView runs two coroutines
 * concurrently: BringIntoViewSuspend queues the request on this node's requester, and
 * BringIntoViewIfNeeded forwards it to an outer requester using the rect from ParentRectProvider.
 * Calling U sets pendingScroll, which computeTargetRect requires before it produces any bounds. l
 * returns KEY, the key that BringIntoViewIfNeeded uses to look up a requester.
 */
package scroll

import bounds.ParentRectProvider
import E0.A0_2
import E0.j0_2
import E0.o_2
import E0.z_2
import ui.alignment.p_2
import keys.ModifierKey
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.geometry.Rect as d_2
import u.l_2

class BringIntoViewModifier : p_2(), BringIntoViewRequester, z_2, A0_2 {
    lateinit var requester: l_2
    /**
     * computeTargetRect returns null while this is false.
     */
    var pendingScroll: Boolean = false

    override fun A0(): Boolean {
        return false
    }

    override suspend fun bringIntoView(coordinates: j0_2, boundsProvider: () -> d_2?) {
        val parentRect = ParentRectProvider(this, coordinates, boundsProvider)
        // coroutineScope returns only after both launched jobs complete, and a failure in either
        // one cancels the other.
        coroutineScope {
            launch { BringIntoViewSuspend(this@BringIntoViewModifier, coordinates, boundsProvider) }
            launch { BringIntoViewIfNeeded(this@BringIntoViewModifier, parentRect) }
        }
    }

    override fun U(coordinates: j0_2) {
        pendingScroll = true
    }

    override fun l(): Any {
        return KEY
    }

    companion object {
        @JvmField
        val KEY = ModifierKey(1)

        // Bounds of the child in this node's coordinates, or null while detached or not yet placed.
        @JvmStatic
        fun computeTargetRect(
            node: BringIntoViewModifier,
            coordinates: j0_2,
            boundsProvider: () -> d_2?,
        ): d_2? {
            var result: d_2? = null
            // Both conditions must hold, so before U has been called the result stays null.
            if (node.x && node.pendingScroll) {
                val localLayout = o_2.e(node)
                // The coordinates are used only when coordinates.T0().x holds; otherwise the
                // result stays null.
                val child = if (!coordinates.T0().x) null else coordinates
                if (child != null) {
                    val bounds = boundsProvider()
                    if (bounds != null) {
                        val childBounds = localLayout.g(child, false)
                        result = bounds.j(l5.a_2.r(childBounds.a, childBounds.b))
                    }
                }
            }
            return result
        }
    }
}
