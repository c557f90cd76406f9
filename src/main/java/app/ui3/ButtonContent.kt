/*
 * Provides two shared button bodies selected by kind. textButtonContent (kind 0) shows a single
 * text label in ButtonColor.textColor. buttonContent (kind 1, and any other kind) shows a tinted
 * icon, a 4 dp width modifier and a second label in the ambient content color. Both are invoked
 * with a RowScope, a Composer and change flags, and both skip drawing when the flags and composer
 * allow it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui3

import android.graphics.PorterDuffColorFilter
import android.os.Build
import com.google.common.util.concurrent.q_2
import com.google.common.util.concurrent.r_2
import font.TextUnitSpec
import androidx.compose.ui.graphics.BlendMode
import graphics.ButtonColor
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.RowScope as ButtonScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import material.TextHelper
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle as TextStyleSpec
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Modifier as ModifierBase

class ButtonContent(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    companion object {
        /**
         * Each kind is held as one shared instance that callers pass wherever a button body is
         * expected.
         */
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
                // Skipping needs bit 4 set and bit 0 clear in changed: changed = 16 masks to 0x10
                // and may skip, while changed = 17 masks to 0x11 and always draws.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = r_2.Z(2131820618, composer)
                    val color = ButtonColor.textColor
                    // The label uses 17 sp text with 0.34 sp letter spacing on a 20 sp line, with
                    // its color built from ButtonColor.textColor converted to ULong.
                    TextHelper.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec(
                            color = Color(color.toULong()),
                            fontSize = 17.sp,
                            fontWeight = TextUnitSpec.labelWeight,
                            letterSpacing = 0.34.sp,
                            lineHeight = 20.sp
                        ),
                        composer, 0, 0, 65534)
                }
                return Unit
            }
            else -> {
                val scope = scopeArg as ButtonScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val painter = q_2.S(2131230983, composer, 0)
                    val tint = ButtonColor.tint
                    d6.e_2.g(painter, "icon", null, null, null, 0.0f,
                        ColorFilter.tint(Color(tint.toULong()), BlendMode.SrcIn
                        ),
                        composer, 1572912, 60)
                    // The 4 dp width modifier is handed to x.f_2.b between the icon and the label.
                    x.f_2.b(composer, ModifierBase.width(4.dp))
                    val text = r_2.Z(2131820789, composer)
                    // Unlike kind 0, this label reads LocalContentColor from the composition, so
                    // it follows the content color supplied by the surrounding composition. It
                    // uses 14 sp text with no extra letter spacing.
                    val textColor = composer.consume(LocalContentColor)
                    TextHelper.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec(
                            color = textColor,
                            fontSize = 14.sp,
                            fontWeight = TextUnitSpec.labelWeight,
                            lineHeight = 20.sp
                        ),
                        composer, 0, 0, 65534)
                }
                return Unit
            }
        }
    }
}
