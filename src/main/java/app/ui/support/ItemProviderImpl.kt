/*
 * Adapts an item state and an interval list to ItemProvider and composes each item by wrapping
 * ContentLambda case 0 for the requested index. The count comes from the current layout, keys come
 * from the intervals, and equality and hash depend on state alone.
 */
package app.ui.support

import app.callbacks.IntervalList
import app.callbacks.ItemProvider
import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposableLambdaFactory

internal class ItemProviderImpl(
    val host: VeltenixHost,
    val state: ItemState,
    val intervals: IntervalList,
) : ItemProvider {

    override val itemCount: Int
        get() = state.currentLayout().totalItems

    override fun getIndex(key: Any?): Int = intervals.indexOfKey(key)

    override fun getKey(index: Int): Any {
        val interval = intervals.keyAt(index)
        return interval ?: state.fallbackKey(index)
    }

    override fun Item(index: Int, changed: Int, composer: Composer, key: Any?) {
        composer.startRestartGroup(-1201380429)
        var mask = changed
        // Each parameter owns a two-bit slot: index in bits 1-2, key in bits 4-5 and this in bits
        // 7-8. An empty slot is filled from the composer with 4, 32 or 256 when the value changed,
        // and 2, 16 or 128 otherwise.
        if ((changed and 6) == 0) {
            val flag = if (composer.changed(index)) 4 else 2
            mask = changed or flag
        }
        if ((changed and 48) == 0) {
            val flag = if (composer.changed(key)) 32 else 16
            mask = mask or flag
        }
        if ((changed and 384) == 0) {
            val flag = if (composer.changedInstance(this)) 256 else 128
            mask = mask or flag
        }
        // With changed 0 and nothing different, mask is 2+16+128 = 146, which equals mask and 147,
        // so the group skips.
        if ((mask and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The final flags move key's slot down and index's slot up to match argument order,
            // then add 0xC00. For mask 146 this gives 2 or 16 or 0xC00.
            com.google.common.util.concurrent.q_2.j(
                key,
                index,
                host.pinnedItems,
                ComposableLambdaFactory.create(
                    1142237095,
                    ContentLambda(
                        owner = this,
                        changed = index,
                        caseIndex = 0
                    ),
                    composer
                ), composer,
                (mask shr 3 and 0x0000000E)
                        or 0x00000C00
                        or (mask shl 3 and 0x00000070)
            )
        }
        // The PlaybackItem keeps the original arguments so a restart reruns Item with them.
        composer.endRestartGroup()?.let { it.updateScope(
            PlaybackItem(this, index, key, changed, 0))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemProviderImpl) return false
        return state == other.state
    }

    override fun hashCode(): Int = state.hashCode()
}
