/*
 * Uploads a local image or video by first asking the upload service over gRPC for a target URL,
 * then sending the file there with an HTTP PUT. The result pairs the file with that URL stripped
 * of its query string.
 */
package app.upload

import app.core.models.MediaKind
import app.network.HttpFetcher
import app.network.NetworkChecker
import app.proto.ImageUploadSpec
import app.proto.UploadUrlRequest
import app.proto.UploadUrlResponse
import app.proto.VideoUploadSpec
import app.rpc.stubs.UploadCoroutineStub
import app.upload.model.UploadResult
import io.grpc.CallOptions
import io.grpc.ManagedChannel
import io.grpc.Metadata
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class UploadClient(
    channel: ManagedChannel,
    private val networkChecker: NetworkChecker,
    private val httpClient: HttpFetcher
) {
    private val uploadStub = UploadCoroutineStub(channel, CallOptions.DEFAULT)

    suspend fun requestUploadUrl(kind: MediaKind): UploadUrlResponse {
        // Connectivity is checked before any RPC is made.
        networkChecker.ensureConnected()
        val requestBuilder =
            UploadUrlRequest.newBuilder()
        when (kind) {
            MediaKind.Image -> ImageUploadSpec.newBuilder()
                .build().let(requestBuilder::setImageSpec)
            MediaKind.Video -> VideoUploadSpec.newBuilder()
                .build().let(requestBuilder::setVideoSpec)
        }
        return uploadStub.getUploadUrl(requestBuilder.build(), Metadata())
    }

    suspend fun uploadFile(file: File, kind: MediaKind): UploadResult {
        val uploadUrl = requestUploadUrl(kind)

        // The content type follows the kind alone, image/jpeg or video/mp4, whatever the file
        // really holds.
        val contentType = when (kind) {
            MediaKind.Image -> "image/jpeg"
            MediaKind.Video -> "video/mp4"
        }.toMediaType()

        val requestBody = file.asRequestBody(contentType)

        val requestBuilder = Request.Builder()
            .url(uploadUrl.url)
            .method("PUT", requestBody)

        // Forward only the allowed headers that came with the upload URL.
        uploadUrl.headersList.filter { header ->
            allowedHeaders.any { it.contains(header.key) }
        }.forEach { header ->
            header.valuesList.forEach { value ->
                requestBuilder.addHeader(header.key, value)
            }
        }

        // The value returned by execute is discarded, so the UploadResult is built unless the call
        // throws.
        httpClient.execute(requestBuilder.build())

        // The stored file's URL is the upload URL without its query string.
        return UploadResult(file, uploadUrl.url.replace(Regex("\\?.*"), ""))
    }

    companion object {
        /**
         * A header key is kept when one of these names contains it as a case-sensitive substring,
         * so 'content-type' passes, 'Content-Type' does not, and a key such as 'type' also passes.
         */
        private val allowedHeaders = listOf(
            "x-goog-content-length-range",
            "content-type"
        )
    }
}
