package app.ui3

import app.ui.compose2.ScreenHelpers
import android.graphics.PorterDuffColorFilter
import android.os.Build
import com.google.common.util.concurrent.q_2
import com.google.common.util.concurrent.r_2
import font.TextUnitSpec
import graphics.BlendModeFilters
import graphics.ButtonColor
import graphics.ColorFilter
import graphics.ColorUtils
import images.ImageComposables
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.RowScope as ButtonScope
import layout.SpacerComposables
import material.ContentColorLocal
import material.TextHelper
import androidx.compose.runtime.Composer
import text.TextStyleSpec
import androidx.compose.ui.Modifier as ModifierBase

/**
 * Holds two stateless content lambdas. Kind 0 draws a text label, and any other kind draws an
 * icon, a spacer and a label. The two shared instances cover both kinds.
 */
class ButtonContent(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    companion object {
        @JvmField
        val textButtonContent = ButtonContent(0)

        @JvmField
        val buttonContent = ButtonContent(1)
    }

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = scopeArg as ButtonScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skips when bit 0 is clear, bit 4 is set and the composer allows skipping;
                // otherwise the body composes again.
                if ((changed and 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val text = r_2.Z(2131820618, composer)
                    // Uses a fixed color, unlike kind 1, which takes its text color from
                    // ContentColorLocal.
                    val color = ButtonColor.textColor
                    TextHelper.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec(
                            color,
                            ScreenHelpers.packInt(17),
                            TextUnitSpec.labelWeight,
                            null,
                            ScreenHelpers.packDouble(0.34),
                            0,
                            ScreenHelpers.packInt(20),
                            16646008
                        ),
                        composer, 0, 0, 65534)
                }
                return Unit
            }
            else -> {
                val scope = scopeArg as ButtonScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Uses the same skip test as kind 0.
                if ((changed and 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val painter = q_2.S(2131230983, composer, 0)
                    val tint = ButtonColor.tint
                    ImageComposables.IconWithLabel(painter, "icon", null, null, null, 0.0f,
                        ColorFilter(tint, 5,
                            if (Build.VERSION.SDK_INT >= 29) BlendModeFilters.instance.create(tint, 5)
                            else PorterDuffColorFilter(ColorUtils.toArgb(tint), ColorUtils.toPorterDuffMode(5))
                        ),
                        composer, 1572912, 60)
                    // A spacer of 4 separates the icon from the label.
                    SpacerComposables.Spacer(composer, androidx.compose.foundation.layout.c_2.n(ModifierBase, 4))
                    val text = r_2.Z(2131820789, composer)
                    // Reads the ambient content color, so the label follows whatever color the
                    // enclosing scope provides. The cast fails if the local holds another type.
                    val textColor = (composer.consume(ContentColorLocal.local) as ButtonColor).value
                    TextHelper.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec(
                            textColor,
                            ScreenHelpers.packInt(14),
                            TextUnitSpec.labelWeight,
                            null,
                            0L,
                            0,
                            ScreenHelpers.packInt(20),
                            16646136
                        ),
                        composer, 0, 0, 65534)
                }
                return Unit
            }
        }
    }
}
