package app.ui.helpers3

import android.net.Uri
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** Helpers shared by the screens. */
object UiHelpers {
    /** True when the device runs API level sdk or newer. */
    @JvmStatic
    fun isSdkAtLeast(sdk: Int): Boolean = Build.VERSION.SDK_INT >= sdk

    /** Two ints packed the way IntOffset packs them: x in the high 32 bits, y in the low. */
    @JvmStatic
    fun packLongs(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    /** The changed flags a composable passes when it restarts itself (Compose's updateChangedFlags). */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = RuntimeFlags.updateChangedFlags(flags)

    /**
     * The photo at uri, cropped to fill, blurred by blurRadius dp and covered by overlayColor
     * (a tint such as black at 4% over a locked or processing photo).
     */
    @Composable
    fun ShowImage(uri: Uri, blurRadius: Float, overlayColor: Color, modifier: Modifier) {
        Box(modifier) {
            AsyncImage(
                model = uri,
                contentDescription = null,
                modifier = Modifier.matchParentSize().blur(blurRadius.dp),
                contentScale = ContentScale.Crop,
            )
            Box(Modifier.matchParentSize().background(overlayColor))
        }
    }
}
