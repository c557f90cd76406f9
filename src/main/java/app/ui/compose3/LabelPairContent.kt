/*
 * Draws two text labels inside a BoxWithConstraints, each shifted sideways so it sits centered
 * over a point along the box width. The first label is placed at activeIndex/totalCount and drawn
 * in activeColor; the second is placed at segmentCount/totalCount and drawn in inactiveColor, and
 * both copy baseStyle. Each label gets a remembered OffsetLambda that reads its own IntHolder. It
 * also gets a remembered size callback built on that same holder and attached through
 * onSizeChanged, so the two labels never share measurement state.
 */
package app.ui.compose3

import com.google.common.util.concurrent.r_2
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import material.TextHelper
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as ComposerCompanion
import androidx.compose.runtime.MutableIntState as IntHolder
import androidx.compose.ui.text.TextStyle as TextStyleSpec
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.Modifier as ModifierBase

/**
 * Colors arrive as Long values and become Color through toULong. The offset lambdas read
 * indicatorState and secondIndicatorState, and the size callbacks are built on them.
 */
internal class LabelPairContent(
    val baseStyle: TextStyleSpec,
    val activeColor: Long,
    val activeIndex: Int,
    val totalCount: Int,
    val inactiveColor: Long,
    val segmentCount: Int,
    val indicatorState: IntHolder,
    val secondIndicatorState: IntHolder
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // Mark whether the scope changed, then skip when nothing needs recomposing
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val activeLabel = r_2.Z(2131820638, composer);
            val activeLabelStyle = this.baseStyle.copy(Color(this.activeColor.toULong()));
            composer.startReplaceGroup(-991534137)
            // Uses `or` rather than `||`, so both changed() checks run on every composition and
            // the composer records each value.
            val countsChanged = composer.changed(this.activeIndex) or composer.changed(this.totalCount)
            val scopeBits = dirty and 0xe
            // The remembered offset lambda is rebuilt when activeIndex or totalCount changed, or
            // when the scope was marked changed (scopeBits 4). Otherwise the instance from the
            // previous composition is reused.
            val offsetInvalid = (scopeBits == 4) or countsChanged
            var offset = composer.rememberedValue()
            if (offsetInvalid || offset === ComposerCompanion.Empty) {
                offset = OffsetLambda(this.activeIndex, this.totalCount, scope, this.indicatorState, 0)
                composer.updateRememberedValue(offset)
            }
            composer.endReplaceGroup()
            val offsetModifier = ModifierBase.offset(offset as Density.() -> IntOffset);
            composer.startReplaceGroup(-991523670)
            var sizeCallback = composer.rememberedValue()
            // The size callback captures only the state holder, so it is created on the first
            // composition and reused after that.
            if (sizeCallback === ComposerCompanion.Empty) {
                sizeCallback = HandwritingResultCallback(this.indicatorState, 0)
                composer.updateRememberedValue(sizeCallback)
            }
            composer.endReplaceGroup()
            TextHelper.Text(activeLabel, offsetModifier.onSizeChanged(sizeCallback as (IntSize) -> Unit), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, activeLabelStyle, composer, 0, 0, 65532);
            val secondLabel = r_2.Z(2131820640, composer);
            val secondLabelStyle = this.baseStyle.copy(Color(this.inactiveColor.toULong()));
            composer.startReplaceGroup(-991513045)
            // Keyed on segmentCount instead of activeIndex, with the same totalCount and scope
            // checks as the first label.
            val secondOffsetInvalid = composer.changed(this.segmentCount) or composer.changed(this.totalCount) or (scopeBits == 4)
            var secondOffset = composer.rememberedValue()
            if (secondOffsetInvalid || secondOffset === ComposerCompanion.Empty) {
                // segmentCount fills OffsetLambda's activeIndex slot, so this label centers at
                // segmentCount/totalCount of the width; argCount 1 selects the else branch.
                secondOffset = OffsetLambda(this.segmentCount, this.totalCount, scope, this.secondIndicatorState, 1)
                composer.updateRememberedValue(secondOffset)
            }
            composer.endReplaceGroup()
            val secondModifier = ModifierBase.offset(secondOffset as Density.() -> IntOffset);
            composer.startReplaceGroup(-991502457)
            var secondSizeCallback = composer.rememberedValue()
            if (secondSizeCallback === ComposerCompanion.Empty) {
                secondSizeCallback = HandwritingResultCallback(this.secondIndicatorState, 1)
                composer.updateRememberedValue(secondSizeCallback)
            }
            composer.endReplaceGroup()
            TextHelper.Text(secondLabel, secondModifier.onSizeChanged(secondSizeCallback as (IntSize) -> Unit), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondLabelStyle, composer, 0, 0, 65532);
        }
    }
}
