/*
 * Draws an uploaded photo with an overlay over each selected face, sized from the
 * BoxWithConstraints scope it is invoked with. A non-zero kind first fits a centered box of the
 * photo's ratio into the scope. It then re-enters with kind 0 inside that box, so the face
 * overlays scale to the photo and not to the outer area.
 */
package app.uploadflow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.badphoto.ItemSource
import app.image.PhotoImage
import app.util.DrawOverlay

// Kind 0 draws the photo with its selected faces; any other kind centers it in a box of the photo's aspect ratio.
class ChoosePhotosBoxContent(
    private val state: ItemSource,
    private val kind: Int
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        when (kind) {
            0 -> {
                val image = state.uri
                // Inside Compose previews, a plain black rounded box is drawn in place of
                // PhotoImage.
                if (LocalInspectionMode.current) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = Color.Black, shape = RoundedCornerShape(24.dp))
                            .shadow(elevation = 8.dp, shape = RoundedCornerShape(24.dp))
                            .clip(shape = RoundedCornerShape(24.dp))
                    )
                } else {
                    PhotoImage(
                        image = image,
                        contentDescription = "bad photo",
                        modifier = Modifier
                            .fillMaxSize()
                            .shadow(elevation = 8.dp, shape = RoundedCornerShape(24.dp))
                            .clip(shape = RoundedCornerShape(24.dp))
                    )
                }

                // Only faces flagged selected get an overlay, so with none selected only the photo
                // is drawn.
                val selectedFaces = state.items.filter { it.selected }

                for (face in selectedFaces) {
                    val rect = face.face.relativeBoundingBox
                    // The box is multiplied by the scope size, so its edges act as fractions of
                    // the photo. With left 0.25, right 0.75 and maxWidth 200.dp, the width is 0.5
                    // × 200 = 100.dp and the x offset is 50.dp. Height and y offset use maxHeight
                    // the same way, and each modifier builds on the previous one.
                    val width = Modifier.width((rect.right - rect.left) * scope.maxWidth)
                    val height = width.height((rect.bottom - rect.top) * scope.maxHeight)
                    val offset = height.offset(rect.left * scope.maxWidth, rect.top * scope.maxHeight)
                    DrawOverlay(offset)
                }
            }

            else -> {
                // When the area is wider than the photo, height constraints are matched first. For
                // example, a 400×200 area (2.0) with ratio 0.75 gives a box 200 high and 150 wide.
                // A taller area fills the width instead.
                val aspectRatio = scope.maxWidth / scope.maxHeight
                val sizedModifier = with(scope) { Modifier.align(Alignment.Center) }
                val ratioModifier = sizedModifier.aspectRatio(state.ratio, aspectRatio > state.ratio)

                BoxWithConstraints(ratioModifier) {
                    // Recursing with kind 0 makes the inner maxWidth and maxHeight equal the
                    // fitted photo box, so the face fractions land on the photo.
                    ChoosePhotosBoxContent(state, 0)(this)
                }
            }
        }
    }
}
