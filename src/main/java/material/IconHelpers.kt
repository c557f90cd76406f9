package material

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * material3 Icon (from a Painter) in its compiled form, for callers that drive a Composer by hand.
 * A set bit in [defaults] takes Icon's own default (bit 2 modifier, bit 3 tint, the current
 * LocalContentColor); the tint comes packed (Long) or as a Color.
 */
object IconHelpers {
    @JvmStatic
    fun Icon(
        painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer,
        changed: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            Icon(
                painter, contentDescription,
                if (defaults and 4 == 0 && modifier != null) modifier else Modifier,
                if (defaults and 8 == 0) asColor(tint) else LocalContentColor.current,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
