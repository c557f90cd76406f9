package analysis

import android.graphics.RectF
import android.net.Uri
import app.core.models.Face
import app.face.BoundingBox
import app.rpc.stubs.DetectedFace
import app.rpc.stubs.DetectionResponse
import app.rpc.stubs.ImageSource
import app.rpc.stubs.VeltenixCoroutineStub
import dispatchers.DispatchersProvider
import io.grpc.CallOptions
import io.grpc.ManagedChannel
import io.grpc.Metadata
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/** The faces the backend found on an uploaded photo. */
data class AnalyzeResponse(val faces: List<Face>)

/**
 * Sends an uploaded photo's URL to the backend's face detection and maps the faces it finds: each
 * face's preview image, its box in pixels and its box relative to the photo's size. A failure comes
 * back as a failed Result; cancellation is thrown on.
 */
class AnalyzeRepository(
    channel: ManagedChannel,
    private val dispatchersProvider: DispatchersProvider,
) {
    private val grpcClient = VeltenixCoroutineStub(channel = channel, callOptions = CallOptions.DEFAULT)

    suspend fun analyze(url: String): Result<AnalyzeResponse> = try {
        val request = ImageSource.newBuilder().apply { setImageUrl(url) }.build() as ImageSource
        val response: DetectionResponse = withContext(dispatchersProvider.IO) { grpcClient.parseImage(request, Metadata()) }
        val image = response.result
        val width = image.resolution.width.toFloat()
        val height = image.resolution.height.toFloat()
        val faces = image.faces.map { it as DetectedFace }.map { face ->
            val box = face.boundingBox.toRectF()
            Face(
                id = face.id,
                imageUri = Uri.parse(face.imageUrl),
                boundingBox = box,
                relativeBoundingBox = if (width > 0f && height > 0f) {
                    RectF(box.left / width, box.top / height, box.right / width, box.bottom / height)
                } else {
                    RectF(box)
                },
            )
        }
        Result.success(AnalyzeResponse(faces))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    private fun BoundingBox.toRectF() = RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
}
