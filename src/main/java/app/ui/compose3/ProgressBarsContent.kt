/*
 * Draws a progress track inside a BoxWithConstraints. The track is a full-width, 8dp rounded bar
 * centered in the box and rendered as a clickable surface. Two thin markers are offset along the
 * width at totalCount/segmentCount and secondSegmentCount/segmentCount. The fill and each marker
 * switch to MenuColors.completeColor once activeIndex reaches the matching count. The click action
 * is remembered and is rebuilt only when activeIndex or segmentCount change.
 */
package app.ui.compose3

import graphics.ButtonColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import lambdas.IndexedCallback
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import material.PlayerController
import material.SurfaceButtonComposables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as ComposerCompanion
import androidx.compose.foundation.shape.RoundedCornerShape
import theme.MenuColors
import androidx.compose.ui.Alignment.Companion as AlignmentCompanion
import androidx.compose.ui.Modifier as ModifierBase

internal class ProgressBarsContent(val activeIndex: Int, val totalCount: Int, val segmentCount: Int, val secondSegmentCount: Int) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // Mark whether the scope changed, then skip when nothing needs recomposing
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The fill uses progressColor while activeIndex < totalCount and completeColor from
            // totalCount upward; for example, 5 of 5 counts as complete.
            val activeColor = if (this.activeIndex < this.totalCount) MenuColors.progressColor else MenuColors.completeColor;
            val containerColor = ButtonColor.primaryContent;
            // RoundedCornerShape with an Int argument takes the corner size as a percentage of the
            // shape's size.
            val buttonModifier = ModifierBase.fillMaxWidth(1.0f).height(8.dp).background(Color(1088018905), RoundedCornerShape(10));
            val modifier = with(scope) { buttonModifier.align(AlignmentCompanion.Center) };
            composer.startReplaceGroup(-991591861)
            // `or` keeps both changed() checks running on every composition. totalCount is not a
            // key, so a change to totalCount alone keeps the old action.
            val clickInvalid = composer.changed(this.activeIndex) or composer.changed(this.segmentCount)
            var onClick = composer.rememberedValue()
            if (clickInvalid || onClick === ComposerCompanion.Empty) {
                onClick = SegmentClickAction(this.activeIndex, this.segmentCount)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-991584705)
            var onClickReducer = composer.rememberedValue()
            // Has no keys, so it is created once and reused on later compositions.
            if (onClickReducer === ComposerCompanion.Empty) {
                onClickReducer = IndexedCallback(16)
                composer.updateRememberedValue(onClickReducer)
            }
            composer.endReplaceGroup()
            SurfaceButtonComposables.clickableSurface(onClick as Function0<*>, modifier, activeColor, containerColor, 0, 0.0f, onClickReducer as Function1<*, *>, composer, 1575936);
            val totalSegmentModifier = ModifierBase.fillMaxHeight(1.0f);
            // The offset stays in dp because maxWidth.value is the dp number. For example,
            // totalCount 3, segmentCount 10 and maxWidth 200dp give 60dp. A segmentCount of 0
            // gives an infinite or NaN offset.
            val totalSegmentModifierWithAlignment = totalSegmentModifier.offset(((this.totalCount.toFloat() / this.segmentCount.toFloat()) * scope.maxWidth.value).dp, 0.0f.dp);
            // The marker turns completeColor once activeIndex reaches totalCount; otherwise it
            // uses the inactive color at 32% alpha.
            val totalSegmentColor = if (this.activeIndex >= this.totalCount) MenuColors.completeColor else ButtonColor.withAlpha(0.32f, ButtonColor.inactive);
            PlayerController.horizontalDivider(totalSegmentModifierWithAlignment, 1f, totalSegmentColor, composer, 48);
            val secondSegmentModifier = ModifierBase.fillMaxHeight(1.0f);
            val secondSegmentModifierWithAlignment = secondSegmentModifier.offset(((this.secondSegmentCount.toFloat() / this.segmentCount.toFloat()) * scope.maxWidth.value).dp, 0.0f.dp);
            // Applies the same rule against secondSegmentCount, so each marker turns complete on
            // its own.
            val secondSegmentColor = if (this.activeIndex >= this.secondSegmentCount) MenuColors.completeColor else ButtonColor.withAlpha(0.32f, ButtonColor.inactive);
            PlayerController.horizontalDivider(secondSegmentModifierWithAlignment, 1f, secondSegmentColor, composer, 48);
        }
    }
}
