/*
 * Used by the status poller for each Content result, this runs two Coil requests through the
 * worker's context and hands back only the preview image as a Bitmap inside a Result.
 */
package veltenix.status

import android.graphics.Bitmap
import android.net.Uri
import app.core.models.Content
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import veltenix.app.core.network.veltenix.VeltenixStatusCheckWorker

class FaceBitmapLoader(
    private val worker: VeltenixStatusCheckWorker,
    private val face: Content,
) {
    // Loads both images of the face; the result carries the preview bitmap.
    suspend fun load(): Result<Bitmap> = runCatching {
        // The result of the first request is dropped, but the request must finish first, and a
        // failure here stops the preview request from running.
        worker.context.imageLoader.execute(ImageRequest.Builder(worker.context).data(Uri.parse(face.imageUrl)).build())
        // A null drawable throws at !!, and runCatching turns it into a failed Result like any
        // other exception.
        val bitmap = worker.context.imageLoader.execute(ImageRequest.Builder(worker.context).data(Uri.parse(face.previewImageUrl)).build()).drawable!!.toBitmap()
        bitmap
    }
}
