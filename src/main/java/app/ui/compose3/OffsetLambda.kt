/*
 * Computes an IntOffset that moves a label so its middle lands at activeIndex/totalCount of the
 * box's maxWidth, converted to pixels with the given density. Half of textMeasure's value is
 * subtracted using integer division. For example, maxWidth 300px, 1/4 and width 40 give 75 − 20 =
 * 55. Both argCount branches compute the same result.
 */
package app.ui.compose3

import androidx.compose.ui.unit.Density
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntOffset

internal class OffsetLambda(val activeIndex: Int, val totalCount: Int, val boxScope: BoxWithConstraintsScope, val textMeasure: MutableIntState, val argCount: Int) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        // Centers the label horizontally on its position along the bar
        when (this.argCount) {
            0 -> {
                val proportion = this.activeIndex.toFloat() / this.totalCount;
                val scaledWidth = with(density) { this@OffsetLambda.boxScope.maxWidth.toPx() } * proportion;
                val xOffset = scaledWidth - this.textMeasure.intValue / 2;
                return IntOffset(xOffset.toInt(), 0);
            }
            else -> {
                val proportion = this.activeIndex.toFloat() / this.totalCount;
                val scaledWidth = with(density) { this@OffsetLambda.boxScope.maxWidth.toPx() } * proportion;
                val xOffset = scaledWidth - this.textMeasure.intValue / 2;
                return IntOffset(xOffset.toInt(), 0);
            }
        }
    }
}
