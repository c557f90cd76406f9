package veltenix.app

import android.os.Looper
import app.proto.ImageUploadSpec
import app.proto.UploadUrlRequest
import app.rpc.stubs.UploadCoroutineStub
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf

/** Asks the backend for an upload URL, stores the bytes there and gives the stored file's URL. */
suspend fun uploadToStandIn(channel: Channel, bytes: ByteArray, contentType: String = "image/jpeg"): String {
    val request = UploadUrlRequest.newBuilder().setImageSpec(ImageUploadSpec.getDefaultInstance()).build()
    val url = UploadCoroutineStub(channel, CallOptions.DEFAULT).getUploadUrl(request, Metadata()).url
    OkHttpClient().newCall(Request.Builder().url(url).put(bytes.toRequestBody(contentType.toMediaType())).build())
        .execute().use { check(it.isSuccessful) { "upload failed: ${it.code}" } }
    return url.substringBefore('?')
}

/** Runs the main looper until [condition] holds, for at most ten seconds. */
fun awaitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        idleFor(20)
    }
}

/** Runs the main looper, with time passing, for [ms] milliseconds. */
fun idleFor(ms: Long) {
    val end = System.currentTimeMillis() + ms
    do {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
}
