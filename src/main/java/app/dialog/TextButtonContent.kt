/*
 * Builds dialog button label lambdas from ProgressText. Both draw the resolved text in the current
 * content color, but the first also fixes size, weight, spacing and line height, while the plain
 * one keeps the surrounding text style.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import text.ProgressText

/**
 * Returns a lambda instead of composing directly, so callers can pass it as a RowScope content
 * slot.
 */
internal fun TextButtonContent(
    dialogContent: ProgressText,
): @Composable RowScope.() -> Unit = {
    Text(
        text = dialogContent.resolve(),
        color = LocalContentColor.current,
        fontSize = 17.sp,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.4.sp,
        lineHeight = 20.sp,
    )
}

// Button label using only the surrounding content color.
internal fun PlainTextButtonContent(
    dialogContent: ProgressText,
): @Composable RowScope.() -> Unit = {
    Text(
        text = dialogContent.resolve(),
        color = LocalContentColor.current,
    )
}
