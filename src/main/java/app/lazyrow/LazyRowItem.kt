package app.lazyrow

import F0.w0_2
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
        // composer.d(index) is true, 16 otherwise.
        if ((i and 0x30) == 0) {
            changed = i or if (composer.d(index)) 32 else 16
        }
        // Returns early only for the pattern 0x90 under mask 0x91 when composer.skipping allows it,
        // after calling composer.skipToGroupEnd().
        if ((changed and 0x91) == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(-172528603)

        val indexChanged = (changed and 0x70) == 32
        var offsetState = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // Rebuilt when the index changed or nothing is stored yet, so each index keeps its own
        // ItemScrollOffset.
        if (indexChanged || offsetState == empty) {
            offsetState = T.d_2.v(ItemScrollOffset(state, index, 0))
            composer.updateRememberedValue(offsetState)
        }
        val page = offsetState as b1_2<*>
        composer.endReplaceGroup()
        val fillModifier = androidx.compose.foundation.layout.c_2.c(
            androidx.compose.ui.Modifier,
            1.0f
        )
        val measurePolicy = x.x_2.a(
            x.m_2.e,
            f0.b_2.m,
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

        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            kotlin.collections.a_2.z(compositeKeyHash, composer, compositeKeyHash, configureBlock1)
        }
        T.d_2.I(composer, materialized, E0.k_2.d)
        val widthModifier = androidx.compose.foundation.layout.c_2.n(
            androidx.compose.ui.Modifier,
            4F
        )
        // The offset's sign is dropped: with maxWidth 10, an offset of 3 or -3 leaves 7, and 10 or
        // more leaves 0.
        val positionPx =
            Math.abs((page.value as Number).toFloat())
        // Shrinks as the item's offset approaches maxWidth
        val remainingWidth = Math.abs(maxWidth - positionPx.coerceIn(0F, maxWidth))

        composer.startReplaceGroup(45941392)
        val height =
            (composer.consume(w0_2.f) as Z0.b_2).R(remainingWidth)
        composer.endReplaceGroup()

        val heightModifier =
            androidx.compose.foundation.layout.c_2.e(widthModifier, height + 4F)


        composer.startReplaceGroup(-1823903498)
        // JLazyRowClick is recreated when index, maxWidth, page or selectedIndex changes, and is
        // reused otherwise.
        val inputsChanged =
            (indexChanged or (composer.c(maxWidth) or composer.changed(page))) or composer.d(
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
            layerBlock as (Any?) -> Unit
        composer.endReplaceGroup()
        val layered =
            androidx.compose.ui.graphics.a_2.a(
                heightModifier,
                function
            )
        val shape = E.f_2.a(4F)


        x.r_2.a(
            androidx.compose.foundation.a_2.b(
                layered,
                color,
                shape
            ),
            composer,
            0
        )
        composer.endNode()
    }
}
