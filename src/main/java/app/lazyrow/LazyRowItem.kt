/*
 * Draws one row item as a 4dp-wide rounded bar in the given color, whose height depends on the
 * item's scroll offset from derivedStateOf(ItemScrollOffset(state, index, 0)). Both the bar height
 * and a remembered JLazyRowClick graphics-layer block read that state. The item is emitted as a
 * reusable node, set up by the T.d_2.I calls and closed by endNode. x.r_2.a is called inside the
 * node with the styled modifier.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.lazyrow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.State as b1_2
import androidx.compose.foundation.lazy.LazyListState as x_2

class LazyRowItem(
    private val state: x_2,
    private val maxWidth: Float,
    private val selectedIndex: Int,
    private val color: Long
) : (androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
        composer: androidx.compose.runtime.Composer,
        i: Int
    ) {
        var changed = i
        // Only when the caller left bits 0x30 unset is index checked here: 32 when
        // composer.changed(index) is true, 16 otherwise.
        if ((i and 0x30) == 0) {
            changed = i or if (composer.changed(index)) 32 else 16
        }
        // Returns early only for the pattern 0x90 under mask 0x91 when composer.skipping allows it,
        // after calling composer.skipToGroupEnd().
        if ((changed and 0x91) == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(-172528603)

        // This is true only when the flag bits hold 32, meaning composer.changed(index) reported a
        // change; the offset state and the layer block are then rebuilt.
        val indexChanged = (changed and 0x70) == 32
        var offsetState = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (indexChanged || offsetState == empty) {
            // Reading page.value below ties this composition to the derived offset, so scrolling
            // updates the bar without rebuilding the remembered object.
            offsetState = derivedStateOf(ItemScrollOffset(state, index, 0))
            composer.updateRememberedValue(offsetState)
        }
        val page = offsetState as b1_2<*>
        composer.endReplaceGroup()
        val fillModifier = androidx.compose.ui.Modifier.fillMaxHeight(
            1.0f
        )
        val measurePolicy = x.x_2.a(
            Arrangement.Center,
            Alignment.Start,
            composer,
            6
        )
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = f0.a_2.d(
            composer,
            fillModifier
        )
        val configureBlock = E0.k_2.b
        // The node opened here is closed by endNode at the end of invoke. It is created when
        // inserting and reused otherwise, and all setup in between targets it.
        composer.startReusableNode()


        if (composer.inserting) {
            composer.createNode(configureBlock)
        } else {
            composer.useNode()
        }
        T.d_2.I(
            composer,
            measurePolicy,
            E0.k_2.f
        )
        T.d_2.I(
            composer,
            localMap,
            E0.k_2.e
        )
        val configureBlock1 = E0.k_2.g

        // The compound key hash is stored in the slot and applied again only on insert or when it
        // differs from the stored value.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, configureBlock1 as Any?.(Int) -> Unit)
        }
        T.d_2.I(composer, materialized, E0.k_2.d)
        val widthModifier = androidx.compose.ui.Modifier.width(
            4F.dp
        )
        // For example, with a maxWidth of 100, an offset of -30 gives positionPx 30 and
        // remainingWidth 70, while an offset of 150 clamps to 100 and gives 0.
        val positionPx =
            Math.abs((page.value as Number).toFloat())
        // Shrinks as the item's offset approaches maxWidth
        val remainingWidth = Math.abs(maxWidth - positionPx.coerceIn(0F, maxWidth))

        composer.startReplaceGroup(45941392)
        // remainingWidth is treated as pixels. At density 2, 70 becomes 35dp, so the bar is 39dp
        // tall after the extra 4dp, and a clamped offset leaves only the 4dp minimum.
        val height =
            composer.consume(LocalDensity).run { remainingWidth.toDp().value }
        composer.endReplaceGroup()

        val heightModifier =
            widthModifier.height((height + 4F).dp)


        composer.startReplaceGroup(-1823903498)
        // The layer block is rebuilt when index, maxWidth, the page state or selectedIndex
        // changes.
        val inputsChanged =
            (indexChanged or (composer.changed(maxWidth) or composer.changed(page))) or composer.changed(
                selectedIndex
            )
        var layerBlock = composer.rememberedValue()
        if (inputsChanged || layerBlock == empty) {
            layerBlock = JLazyRowClick(
                maxWidth,
                index,
                selectedIndex,
                page
            )
            composer.updateRememberedValue(layerBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val function =
            layerBlock as GraphicsLayerScope.() -> Unit
        composer.endReplaceGroup()
        val layered =
            heightModifier.graphicsLayer(
                function
            )
        val shape = RoundedCornerShape(4F.dp)


        // Color(ULong) reads color as a packed Compose color value, and the background is drawn
        // with the rounded 4dp shape.
        x.r_2.a(
            layered.background(
                Color(color.toULong()),
                shape
            ),
            composer,
            0
        )
        composer.endNode()
    }
}
