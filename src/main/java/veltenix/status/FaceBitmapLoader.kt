package veltenix.status

import android.graphics.Bitmap
import android.net.Uri
import app.core.models.Content
import app.support.AppHelpers
import veltenix.app.core.network.veltenix.VeltenixStatusCheckWorker

class FaceBitmapLoader(
    private val worker: VeltenixStatusCheckWorker,
    private val face: Content,
) {
    // Loads both images of the face; the result carries the preview bitmap.
    suspend fun load(): Result<Bitmap> = runCatching {
        // Only the preview bitmap is returned and the full-image bitmap is dropped. Any throw from
        // either load becomes a failed Result.
        AppHelpers.loadBitmap(worker.context, Uri.parse(face.imageUrl))
        val bitmap = AppHelpers.loadBitmap(worker.context, Uri.parse(face.previewImageUrl))
        bitmap
    }
}
