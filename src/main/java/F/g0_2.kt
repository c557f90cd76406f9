/*
 * Runs foundation's BasicText inside the caller's composition. It builds a composable lambda with
 * the converted arguments, then calls that lambda directly as a (Composer, Int) function with the
 * caller's composer. The overflow int becomes a TextOverflow, and minLines is raised to at least
 * 1.
 */
package F

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * foundation BasicText for an AnnotatedString, for callers that drive a Composer by hand. The
 * overflow comes as its int value (1 Clip, 2 Ellipsis, 3 Visible).
 */
object g0_2 {
    @JvmStatic
    fun a(
        text: AnnotatedString, modifier: Modifier, style: TextStyle, onTextLayout: ((TextLayoutResult) -> Unit)?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>,
        color: ColorProducer?, composer: Composer, changed: Int,
    ) {
        // Overflow 2 maps to Ellipsis and 3 to Visible; any other value, including 1 or 0, maps to
        // Clip. minLines 0 becomes 1. The inline content keys must be Strings, because the map is
        // cast without a check.
        @Suppress("UNCHECKED_CAST")
        val content: @Composable () -> Unit = {
            BasicText(
                text, modifier, style, onTextLayout,
                when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
                softWrap, maxLines, minLines.coerceAtLeast(1), inlineContent as Map<String, InlineTextContent>, color,
            )
        }
        // A @Composable lambda takes the Composer and a changed int as trailing parameters, so
        // this cast lets it run on the given composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
