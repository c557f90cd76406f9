/*
 * Runs AnalyzeRepository against the local gRPC backend started by BackendStandIn, reached at the
 * veltenix.grpc.host and veltenix.grpc.port system properties. Two generated PNGs are uploaded
 * through uploadToStandIn: the one with an oval must yield exactly one face whose image URI lies
 * under the veltenix.upload.base property, the plain one must yield an empty face list, and a URL
 * never uploaded must come back as a failed Result.
 */
package analysis

import veltenix.app.uploadToStandIn
import app.proto.ImageUploadSpec
import app.proto.UploadUrlRequest
import app.rpc.stubs.UploadCoroutineStub
import backend.BackendStandIn
import dispatchers.AppDispatchers
import io.grpc.CallOptions
import io.grpc.ManagedChannel
import io.grpc.Metadata
import io.grpc.okhttp.OkHttpChannelBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The analyze step of the DorbeTia screen: the faces the backend finds on an uploaded bad photo. */
@RunWith(RobolectricTestRunner::class)
class AnalyzeRepositoryTest {

    @Test
    fun facesOfAnUploadedPhotoAndNoneOnAPhotoWithoutPeople(): Unit = BackendStandIn.start().use {
        // usePlaintext opens the connection without TLS; the !! on getInteger fails at once if the
        // port property is unset.
        val channel = OkHttpChannelBuilder
            .forAddress(System.getProperty("veltenix.grpc.host"), Integer.getInteger("veltenix.grpc.port")!!)
            .usePlaintext()
            .build()
        val repository = AnalyzeRepository(channel, AppDispatchers())
        runBlocking {
            val withFace = uploadToStandIn(channel, photo(face = true))
            val faces = repository.analyze(withFace).getOrThrow().faces
            assertEquals(1, faces.size)
            assertTrue(faces.single().imageUri.toString().startsWith(System.getProperty("veltenix.upload.base")))

            val withoutFace = uploadToStandIn(channel, photo(face = false))
            assertEquals(emptyList<Any>(), repository.analyze(withoutFace).getOrThrow().faces)

            // A URL that was never uploaded fails the Result instead of throwing.
            assertTrue(repository.analyze("${System.getProperty("veltenix.upload.base")}/files/none.jpg").isFailure)
        }
        // The channel is shut down after runBlocking returns; use closes the backend when the
        // whole block ends.
        channel.shutdownNow()
        Unit
    }

    /** A blue 200x200 picture, with a skin-toned oval in the middle when [face] is set. */
    private fun photo(face: Boolean): ByteArray {
        // Drawn in memory with java.awt and encoded to PNG bytes, so no image files are needed;
        // the oval covers x 70 to 130 and y 50 to 130.
        val image = BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(40, 70, 160)
        g.fillRect(0, 0, 200, 200)
        if (face) {
            g.color = Color(224, 172, 140)
            g.fillOval(70, 50, 60, 80)
        }
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

}
