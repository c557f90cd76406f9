/*
 * Composable block for a BoxWithConstraints scope that sizes a 12dp-high strip aligned CenterStart
 * and passes it to u9.k_2.c, together with the LazyListState and a remembered LazyRowContent. The
 * constructor's spacing is not used for the gap, which is a fixed 4dp. Instead it travels through
 * LazyRowContent into each LazyRowItem, where it becomes that item's maxWidth.
 */
package app.lazyrow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope as w_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListState as x_2

class BoxScroller(
    private val modifier: androidx.compose.ui.Modifier,
    private val state: x_2,
    private val count: Int,
    private val spacing: Float,
    private val index: Int,
    private val color: Long
) : (w_2, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        p1: w_2,
        composer: androidx.compose.runtime.Composer,
        i: Int
    ) {
        // If the caller left bits 6 unset, record p1: 4 when composer.changed(p1) is true, 2 otherwise.
        val changed = if ((i and 6) == 0) (i or (if (composer.changed(p1)) 4 else 2)) else i
        // Skips the whole body only when the masked bits equal 18 and composer.skipping is true.
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val spacingDp = 4F
            val arrangement = Arrangement.spacedBy(spacingDp.dp)
            // Padding each side with half of (maxWidth - 4) leaves a 4dp window in the middle,
            // matching the 4dp width of a LazyRowItem; at a maxWidth of 360dp, each side gets
            // 178dp.
            val contentPadding =
                PaddingValues(
                    horizontal = ((p1.maxWidth.value - spacingDp) / 2).dp
                )
            val heightModifier = modifier.height(
                12f.dp
            )
            val alignment = Alignment.CenterStart
            val alignedModifier = with(p1) { heightModifier.align(
                alignment
            ) }

            composer.startReplaceGroup(-1508017560)
            // The row content is rebuilt whenever count, state, spacing, index or color changes,
            // so the remembered LazyRowContent never holds stale values.
            val inputsChanged =
                (((composer.changed(count) or composer.changed(state)) or composer.changed(spacing)) or composer.changed(
                    index
                )) or composer.changed(color)
            var content = composer.rememberedValue()
            if (inputsChanged || content == androidx.compose.runtime.Composer.Empty) {
                content = LazyRowContent(
                    count,
                    state,
                    spacing,
                    index,
                    color
                )
                composer.updateRememberedValue(content)
            }
            @Suppress("UNCHECKED_CAST")
            val function =
                content as (androidx.compose.foundation.lazy.LazyListScope) -> Unit
            composer.endReplaceGroup()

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
