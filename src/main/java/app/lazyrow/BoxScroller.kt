package app.lazyrow

import x.w_2
import y.x_2

class BoxScroller(
    private val modifier: f0.q_2,
    private val state: x_2,
    private val count: Int,
    private val spacing: Float,
    private val index: Int,
    private val color: Long
) : (w_2, T.o_2, Int) -> Unit {
    override fun invoke(
        p1: w_2,
        composer: T.o_2,
        i: Int
    ) {
        // If the caller left bits 6 unset, record p1: 4 when composer.f(p1) is true, 2 otherwise.
        val changed = if ((i and 6) == 0) (i or (if (composer.f(p1)) 4 else 2)) else i
        // Skips the whole body only when the masked bits equal 18 and composer.x() is true.
        if ((changed and 0x13) == 18 && composer.x()) {
            composer.K()
        } else {
            val spacingDp = 4F
            val arrangement = x.m_2.g(spacingDp)
            // Pads by half of what remains after one spacing, so with p1.b() at 100 each side gets
            // 48.
            val contentPadding =
                androidx.compose.foundation.layout.a_2.a(
                    (p1.b() - spacingDp) / 2,
                    2
                )
            val heightModifier = androidx.compose.foundation.layout.c_2.e(
                modifier,
                12f
            )
            val alignment = f0.b_2.d
            val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(
                heightModifier,
                alignment
            )

            composer.Q(-1508017560)
            // All five constructor inputs are compared, so LazyRowContent is rebuilt when any of
            // them changes and reused otherwise.
            val inputsChanged =
                (((composer.d(count) or composer.f(state)) or composer.c(spacing)) or composer.d(
                    index
                )) or composer.e(color)
            var content = composer.G()
            if (inputsChanged || content == T.k_2.a) {
                content = LazyRowContent(
                    count,
                    state,
                    spacing,
                    index,
                    color
                )
                composer.a0(content)
            }
            @Suppress("UNCHECKED_CAST")
            val function =
                content as (y.h_2) -> Unit
            composer.p(false)

            u9.k_2.c(
                alignedModifier,
                state,
                contentPadding,
                false,
                arrangement,
                null,
                null,
                false,
                function,
                composer,
                12607488,
                104
            )
        }
    }
}
