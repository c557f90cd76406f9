/*
 * Forwards every argument, unchanged and in the same order, to TextHelper.Text and returns
 * whatever that call returns. Defaults and conversions therefore come from TextHelper. Color,
 * fontSize, letterSpacing and lineHeight arrive untyped (Any?), and TextHelper decides how to read
 * them.
 */
package P

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import material.TextHelper

/**
 * material3's Text (its file facade under its compiled name), for callers that drive a Composer
 * by hand: the same as material.TextHelper.Text.
 */
object m2_2 {
    /**
     * changed, changed1 and defaults reach TextHelper.Text as they are, so callers must pack them
     * the way that function expects. overflow also stays an int here.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) = TextHelper.Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed,
        changed1, defaults,
    )
}
