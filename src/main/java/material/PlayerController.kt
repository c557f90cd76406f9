package material

import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * material3 VerticalDivider (a marker line across the height it is given) for callers that drive
 * a Composer by hand; thickness in dp, color packed (Long) or as a Color.
 */
object PlayerController {
    @JvmStatic
    fun horizontalDivider(modifier: Modifier, thickness: Float, color: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            VerticalDivider(modifier, thickness.dp, asColor(color))
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
