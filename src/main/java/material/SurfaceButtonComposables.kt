package material

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * material3 LinearProgressIndicator (progress lambda, colors, stroke cap, gap and stop indicator) for
 * callers that drive a Composer by hand. Colors come packed (Long) or as Color values; the stroke
 * cap as its int value (0 Butt, 1 Round, 2 Square).
 */
object SurfaceButtonComposables {
    @JvmStatic
    fun clickableSurface(
        progress: Function0<*>, modifier: Modifier, color: Any?, trackColor: Any?, strokeCap: Int, gapSize: Float,
        drawStopIndicator: Function1<*, *>, composer: Composer, changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val content: @Composable () -> Unit = {
            LinearProgressIndicator(
                progress as () -> Float, modifier, asColor(color), asColor(trackColor),
                when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
                gapSize.dp, drawStopIndicator as DrawScope.() -> Unit,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
