/*
 * Renders the state of a Veltenix result in a rounded box and adds helpers for playback aspect
 * checks, bitmap byte size and size conversion. showVeltenixState chooses what to draw from
 * showResult and the VeltenixState. It hands a successful result to showResultOrBadPhoto. In every
 * other case it draws the bad photo under an overlay, with a lock, an exclamation mark or a
 * progress spinner on top. isAspectValid builds on getAspectRatio.
 */
package app.veltenix.ui

import android.graphics.Bitmap
import android.util.Size
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import app.R
import app.core.models.VeltenixState
import app.core.models.SerializableParcel
import app.face.Size2
import app.ui.support.PlaybackState
import app.util.AppHelpers
import app.ui.helpers3.UiHelpers
import theme.MenuColors

@Composable
fun showVeltenixState(
    veltenixResult: SerializableParcel,
    veltenixState: VeltenixState,
    showResult: Boolean,
    veltenixBadPhotoUrl: String,
    modifier: Modifier,
) {
    Box(
        modifier = modifier.clip(RoundedCornerShape(20)),
        contentAlignment = Alignment.TopStart
    ) {
        // While the result is hidden, the state is ignored: the bad photo is shown under a faint
        // overlay with a centred lock icon.
        if (!showResult) {
            UiHelpers.ShowImage(
                veltenixBadPhotoUrl.toUri(),
                32.0f,
                MenuColors.overlay.copy(alpha = 0.04f),
                Modifier.fillMaxSize()
            )
            AppHelpers.IconWithLabel(
                painterResource(R.drawable.ic_lock),
                "lock icon",
                Modifier.align(Alignment.Center),
            )
        } else {
            // FAIL uses failOverlay at 0.2 alpha. PROCESSING reuses the faint 0.04 overlay and
            // adds a 28 dp white spinner on a track of 32 percent white.
            when (veltenixState) {
                VeltenixState.SUCCESS ->
                    showResultOrBadPhoto(veltenixResult, veltenixBadPhotoUrl)
                VeltenixState.FAIL -> {
                    UiHelpers.ShowImage(
                        veltenixBadPhotoUrl.toUri(),
                        32.0f,
                        MenuColors.failOverlay.copy(alpha = 0.2f),
                        Modifier.fillMaxSize()
                    )
                    AppHelpers.IconWithLabel(
                        painterResource(R.drawable.ic_exclam),
                        "exclamation mark",
                        Modifier.align(Alignment.Center),
                    )
                }
                VeltenixState.PROCESSING -> {
                    UiHelpers.ShowImage(
                        veltenixBadPhotoUrl.toUri(),
                        32.0f,
                        MenuColors.overlay.copy(alpha = 0.04f),
                        Modifier.fillMaxSize()
                    )
                    /* progress of generating Veltenix result */
                    CircularProgressIndicator(
                        Modifier.size(28.dp)
                            .align(Alignment.Center),
                        Color.White,
                        3.dp,
                        Color.White.copy(alpha = 0.32f),
                        StrokeCap.Round
                    )
                }
            }
        }
    }
}

/**
 * Returns the offset component along the configured axis: x for Horizontal, y for any other
 * orientation.
 */
fun PlaybackState.getAspectRatio(): Float {
    return if (this.config.orientation == Orientation.Horizontal) {
        this.offset.x
    } else {
        this.offset.y
    }
}

/**
 * Returns true only when the two checks agree: a positive ratio with isReversed true, or a ratio
 * of zero or less with isReversed false. For example, a ratio of 1.5 with isReversed false returns
 * false.
 */
fun PlaybackState.isAspectValid(): Boolean {
    val sizeHaveData = this.config.isReversed
    val correctAspectRatio = getAspectRatio() > 0
    return correctAspectRatio && sizeHaveData || !correctAspectRatio && !sizeHaveData
}

// Size of the bitmap in bytes; estimated from its dimensions and config when the allocation size can't be read
fun Bitmap.bitmapSize(): Int {
    // A recycled bitmap cannot be measured, so it is rejected, and the message includes its
    // dimensions and config.
    if (this.isRecycled) {
        throw IllegalStateException("Cannot obtain size for recycled bitmap: $this [$width x $height] + $config")
    }
    // If reading allocationByteCount throws, the size becomes width times height times bytes per
    // pixel. For example, 100 by 50 in RGB_565 gives 10000. Configs not listed count as 4 bytes
    // per pixel.
    val kitKatSize = try {
        allocationByteCount
    } catch (e: Exception) {
        width * height * when (config) {
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
    }
    return kitKatSize
}

/**
 * Copies the width and height of a Size2 into an android.util.Size.
 */
inline fun Size2.convert() = Size(this.width, this.height)
