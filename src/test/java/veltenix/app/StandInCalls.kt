package veltenix.app

import android.content.Context
import android.net.Uri
import android.os.Looper
import app.proto.ImageUploadSpec
import app.proto.UploadUrlRequest
import app.rpc.stubs.UploadCoroutineStub
import backend.FaceDetector
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf

/** A gallery photo with [faces] faces (skin-coloured ovals) on a blue ground, as a file Uri. */
fun photoWithFaces(context: Context, name: String, faces: Int = 1): Uri {
    val image = BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply {
        color = Color(40, 60, 160); fillRect(0, 0, 96, 64)
        color = Color(224, 172, 140)
        repeat(faces) { fillOval(8 + it * 44, 12, 28, 36) }
        dispose()
    }
    return Uri.fromFile(File(context.filesDir, "$name.png").apply { writeBytes(FaceDetector.png(image)) })
}

/** An image of one [color], as PNG bytes. */
fun solidImage(color: Color): ByteArray {
    val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply { this.color = color; fillRect(0, 0, 64, 48); dispose() }
    return FaceDetector.png(image)
}

/** The bytes a stand-in serves at [url]. */
fun download(url: String): ByteArray =
    OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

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
