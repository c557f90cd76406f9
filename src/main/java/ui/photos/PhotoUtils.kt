/*
 * Renders a status line for a set of chosen photos and converts Android drawables into bitmaps
 * sized for a Coil target. The composable counts photos by their source and picks one message,
 * color and optional spinner from the thresholds passed in. It keeps no state of its own. The
 * bitmap conversion first tries to hand back a BitmapDrawable's existing bitmap. Only when the
 * config or size differs does it draw the drawable into a fresh bitmap.
 */
package ui.photos

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.createBitmap
import photos.PhotoItem
import photos.PhotoSource
import coil.decode.DecodeUtils.computeSizeMultiplier
import theme.MenuColors
import veltenix.app.R
import coil.size.Size
import coil.size.Scale
import coil.size.pxOrElse
import kotlin.math.roundToInt

@Composable
fun showSelectionInfo(
    selectedUserPhotos: List<PhotoItem>,
    minPhotos: Int,
    requiredPhotos: Int,
    recommendedPhotos: Int,
    modifier: Modifier = Modifier
) {
    // A single photo from another source switches the whole view to the warning row, whatever the
    // counts are.
    val hasOtherUserPhotos = selectedUserPhotos.any { it.source == PhotoSource.OTHER }
    // Only photos whose source is USER count toward the thresholds, and an empty list gives 0.
    val userPhotosCount = if (selectedUserPhotos.isNotEmpty()) {
        selectedUserPhotos.count { it.source == PhotoSource.USER }
    } else {
        0
    }
    val smallTextStyle = TextStyle(
        color = MenuColors.PrimaryText,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp
    )

    if (hasOtherUserPhotos) {
        // Indicator and note while photos of other users are selected
        Row(modifier = modifier.padding(vertical = 20.dp)) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = MenuColors.RedError,
                strokeWidth = 2.dp,
                strokeCap = StrokeCap.Round
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.other_user_photos_warning),
                style = smallTextStyle
            )
        }
    } else {
        // Show normal info based on photo count
        when {
            // Branches are tried in order and the first match wins, so every message is reachable
            // only when requiredPhotos is below recommendedPhotos and that is below minPhotos.
            // Example: with required 3, recommended 10 and min 15, 2 user photos show the
            // need-more text with 1, 12 photos show the could-be-more text, and 15 or more show
            // the great-selection text.
            userPhotosCount < requiredPhotos -> {
                Text(
                    text = stringResource(R.string.min_photos_required_need_more, requiredPhotos - userPhotosCount),
                    style = smallTextStyle.copy(color = MenuColors.MutedRed),
                    modifier = modifier.padding(vertical = 20.dp),
                )
            }
            // The count passed to the string is recommendedPhotos minus the current count, so 4
            // photos against 10 format as 6.
            userPhotosCount < recommendedPhotos -> {
                Text(
                    text = stringResource(R.string.min_photos_recommended_but_current_selected, recommendedPhotos - userPhotosCount),
                    style = smallTextStyle.copy(color = MenuColors.LightRed),
                    modifier = modifier.padding(vertical = 20.dp),
                )
            }
            userPhotosCount < minPhotos -> {
                Text(
                    text = stringResource(R.string.good_number_photos_but_could_be_more),
                    style = smallTextStyle.copy(color = MenuColors.LightRed),
                    modifier = modifier.padding(vertical = 20.dp),
                )
            }
            else -> {
                Text(
                    text = stringResource(R.string.great_selection_of_photos),
                    style = smallTextStyle.copy(color = MenuColors.LightRed),
                    modifier = modifier.padding(vertical = 20.dp),
                )
            }
        }
    }
}

/**
 * Converts a [Drawable] to a [Bitmap] of the given [config], scaled for [size] with [scale].
 * The drawable's own bitmap is returned when it already has the requested config and
 * either [keepOriginal] is set or no scaling is needed; otherwise the drawable is drawn
 * into a new bitmap.
 */
fun Drawable.toBitmap(
    config: Bitmap.Config?,
    size: Size,
    scale: Scale,
    keepOriginal: Boolean
): Bitmap {
    if (this is BitmapDrawable) {
        val bitmap = bitmap
        // Short-circuit and return the original bitmap if it's requested as is
        // or it's the same config and the same size as requested
        if (bitmap.config == when (config) { null, Bitmap.Config.HARDWARE -> Bitmap.Config.ARGB_8888 else -> config }) {
            if (keepOriginal) {
                return bitmap
            }
            val srcWidth = bitmap.width
            val srcHeight = bitmap.height
            // Coil's computeSizeMultiplier divides target by source on each side and takes the
            // larger ratio for FILL and the smaller for FIT. An undefined target side becomes
            // Int.MIN_VALUE under FILL or Int.MAX_VALUE under FIT, so that side never wins and the
            // other side decides.
            val resultScaleFactor = computeSizeMultiplier(
                srcWidth,
                srcHeight,
                when (size) {
                    // Size.ORIGINAL keeps the source dimensions, so the target equals the source
                    // size.
                    Size.ORIGINAL -> bitmap.width
                    else -> size.width.pxOrElse { if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE }
                },
                when (size) {
                    Size.ORIGINAL -> bitmap.height
                    else -> size.height.pxOrElse { if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE }
                },
                scale
            )
            // Only an exact 1.0 returns the original, and any other factor, even one near 1, falls
            // through to a redraw.
            if (resultScaleFactor == 1.0) {
                return bitmap
            }
        }
    }

    // Drawing goes through mutate(), which on Android keeps this drawable's state from being
    // shared with other drawables loaded from the same source.
    val drawable = mutate()

    // Fall back to 512 px when the drawable has no usable size
    val origWidth = ((drawable as? BitmapDrawable)?.bitmap?.width ?: drawable.intrinsicWidth).takeIf { it > 0 } ?: 512
    val origHeight = ((drawable as? BitmapDrawable)?.bitmap?.height ?: drawable.intrinsicHeight).takeIf { it > 0 } ?: 512

    val scaleFactor = computeSizeMultiplier(
        origWidth,
        origHeight,
        when (size) {
            Size.ORIGINAL -> origWidth
            else -> size.width.pxOrElse { if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE }
        },
        when (size) {
            Size.ORIGINAL -> origHeight
            else -> size.height.pxOrElse { if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE }
        },
        scale
    )
    // Example: a 200x100 source with a 100x100 target gives a factor of 0.5 under FIT and a 100x50
    // bitmap, or 1.0 under FILL and a 200x100 bitmap.
    val bitmap = createBitmap(
        width = (origWidth * scaleFactor).roundToInt(),
        height = (origHeight * scaleFactor).roundToInt(),
        config = when (config) {
            null, Bitmap.Config.HARDWARE -> Bitmap.Config.ARGB_8888
            else -> config
        }
    )

    val canvas = Canvas(bitmap)
    // Copy the bounds, the returned Rect is changed by setBounds
    val oldBounds = drawable.bounds
    val left = oldBounds.left
    val top = oldBounds.top
    val right = oldBounds.right
    val bottom = oldBounds.bottom
    // The drawable is stretched over the whole canvas to draw, then its earlier bounds are put
    // back so callers see them unchanged.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    drawable.setBounds(left, top, right, bottom)

    return bitmap
}

/**
 * Compares two Ints by value, just as == does.
 */
fun Int.equalInts(other: Int) = this == other
