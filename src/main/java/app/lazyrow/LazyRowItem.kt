package app.lazyrow

import F0.w0_2
import T.b1_2
import y.x_2

class LazyRowItem(
    private val state: x_2,
    private val maxWidth: Float,
    private val selectedIndex: Int,
    private val color: Long
) : (y.d_2, Int, T.o_2, Int) -> Unit {
    override fun invoke(
        scope: y.d_2,
        index: Int,
        composer: T.o_2,
        i: Int
    ) {
        var changed = i
        // Only when the caller left bits 0x30 unset is index checked here: 32 when
        // composer.d(index) is true, 16 otherwise.
        if ((i and 0x30) == 0) {
            changed = i or if (composer.d(index)) 32 else 16
        }
        // Returns early only for the pattern 0x90 under mask 0x91 when composer.x() allows it,
        // after calling composer.K().
        if ((changed and 0x91) == 0x90 && composer.x()) {
            composer.K()
            return
        }
        composer.Q(-172528603)

        val indexChanged = (changed and 0x70) == 32
        var offsetState = composer.G()
        val empty = T.k_2.a
        // Rebuilt when the index changed or nothing is stored yet, so each index keeps its own
        // ItemScrollOffset.
        if (indexChanged || offsetState == empty) {
            offsetState = T.d_2.v(ItemScrollOffset(state, index, 0))
            composer.a0(offsetState)
        }
        val page = offsetState as b1_2<*>
        composer.p(false)
        val fillModifier = androidx.compose.foundation.layout.c_2.c(
            f0.n_2.a,
            1.0f
        )
        val measurePolicy = x.x_2.a(
            x.m_2.e,
            f0.b_2.m,
            composer,
            6
        )
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = f0.a_2.d(
            composer,
            fillModifier
        )
        val configureBlock = E0.k_2.b
        composer.U()


        if (composer.O) {
            composer.l(configureBlock)
        } else {
            composer.d0()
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

        if (composer.O || composer.G() != compositeKeyHash) {
            kotlin.collections.a_2.z(compositeKeyHash, composer, compositeKeyHash, configureBlock1)
        }
        T.d_2.I(composer, materialized, E0.k_2.d)
        val widthModifier = androidx.compose.foundation.layout.c_2.n(
            f0.n_2.a,
            4F
        )
        // The offset's sign is dropped: with maxWidth 10, an offset of 3 or -3 leaves 7, and 10 or
        // more leaves 0.
        val positionPx =
            Math.abs((page.value as Number).toFloat())
        // Shrinks as the item's offset approaches maxWidth
        val remainingWidth = Math.abs(maxWidth - positionPx.coerceIn(0F, maxWidth))

        composer.Q(45941392)
        val height =
            (composer.k(w0_2.f) as Z0.b_2).R(remainingWidth)
        composer.p(false)

        val heightModifier =
            androidx.compose.foundation.layout.c_2.e(widthModifier, height + 4F)


        composer.Q(-1823903498)
        // JLazyRowClick is recreated when index, maxWidth, page or selectedIndex changes, and is
        // reused otherwise.
        val inputsChanged =
            (indexChanged or (composer.c(maxWidth) or composer.f(page))) or composer.d(
                selectedIndex
            )
        var layerBlock = composer.G()
        if (inputsChanged || layerBlock == empty) {
            layerBlock = JLazyRowClick(
                maxWidth,
                index,
                selectedIndex,
                page
            )
            composer.a0(layerBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val function =
            layerBlock as (Any?) -> Unit
        composer.p(false)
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
        composer.p(true)
    }
}
