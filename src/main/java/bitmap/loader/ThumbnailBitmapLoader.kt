/*
 * Fetches the image at a Uri through the context's Coil ImageLoader and returns a Bitmap at the
 * drawable's intrinsic size. The request is sized to the given Size, or to the original size when
 * that is null. A BitmapDrawable's bitmap is reused or rescaled; any other drawable is drawn onto
 * a new ARGB_8888 bitmap.
 */
package bitmap.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Size
import androidx.core.graphics.scale
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Dimension
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThumbnailBitmapLoader(
    private val context: Context,
    private val uri: Uri,
    private val size: Size?
) {
  suspend fun load(): Bitmap {
    val loader: ImageLoader = context.imageLoader
    // Hardware bitmaps are turned off so the result can be rescaled or drawn into a software
    // Canvas.
    val thumbnailRequest = ImageRequest.Builder(context).data(uri).allowHardware(false).apply {
          size?.let {
            size(coil.size.Size(Dimension.Pixels(it.width), Dimension.Pixels(it.height)))
          } ?: size(coil.size.Size.ORIGINAL)
        }.build()
    val result = withContext(Dispatchers.Main.immediate) {
      loader.execute(thumbnailRequest)
    }
    // Throws ClassCastException if the request ends in an ErrorResult instead of a SuccessResult.
    val drawable = (result as SuccessResult).drawable
    val intrinsicWidth = drawable.intrinsicWidth
    val intrinsicHeight = drawable.intrinsicHeight
    return if (drawable is BitmapDrawable) {
      val bitmap = drawable.bitmap ?: throw IllegalArgumentException("bitmap is null")
      // For example, a 200x100 bitmap behind a 400x200 intrinsic size is scaled to 400x200.
      if (intrinsicWidth == bitmap.width && intrinsicHeight == bitmap.height) {
        bitmap
      } else {
        bitmap.scale(intrinsicWidth, intrinsicHeight)
      }
    } else {
      // The bounds are saved so they can be restored after the drawable is drawn at its full
      // intrinsic size.
      val initialBounds = drawable.bounds
      val initialBoundsLeft = initialBounds.left
      val initialBoundsTop = initialBounds.top
      val initialBoundsRight = initialBounds.right
      val initialBoundsBottom = initialBounds.bottom
      val targetBitmap = Bitmap.createBitmap(
        intrinsicWidth,
        intrinsicHeight,
        Bitmap.Config.ARGB_8888
      )
      drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
      drawable.draw(Canvas(targetBitmap))
      drawable.setBounds(initialBoundsLeft, initialBoundsTop, initialBoundsRight, initialBoundsBottom)
      targetBitmap
    }
  }
}
