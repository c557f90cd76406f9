package veltenix.app.pages

import veltenix.app.uploadToStandIn
import app.core.models.Gender
import app.network.DefaultNetworkChecker
import app.proto.ImageUploadSpec
import app.proto.UploadUrlRequest
import app.rpc.stubs.UploadCoroutineStub
import backend.BackendStandIn
import common.ReshootRemoteSource
import dispatchers.AppDispatchers
import io.grpc.CallOptions
import io.grpc.Metadata
import io.grpc.okhttp.OkHttpChannelBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import veltenix.app.App
import veltenix.app.goOnline

/** A profile created through the app's repository is read back in the user's list from the backend. */
@RunWith(RobolectricTestRunner::class)
class VeltenixRepositoryTest {
    @Test
    fun createdProfileIsReadBackInTheList(): Unit = BackendStandIn.start().use {
        // Integer.getInteger returns null when the property is missing or not a number, so the !!
        // throws before any channel is built.
        val channel = OkHttpChannelBuilder
            .forAddress(System.getProperty("veltenix.grpc.host"), Integer.getInteger("veltenix.grpc.port")!!)
            .usePlaintext()
            .build()
        val app = RuntimeEnvironment.getApplication() as App
        goOnline(app)
        val repository = VeltenixRepository(
            app,
            ReshootRemoteSource(DefaultNetworkChecker(app, CoroutineScope(Dispatchers.IO)), channel),
            AppDispatchers(),
        )
        // The repository's blocking network calls run on IO threads while the test thread waits
        // for the block to finish.
        runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            // The third byte is the index 1..4, so the four uploads differ; each call returns what
            // is later compared with goodPhotoUrls.
            val photos = (1..4).map { uploadToStandIn(channel, byteArrayOf(0xFF.toByte(), 0xD8.toByte(), it.toByte())) }
            val created = repository.saveItems(photos, Gender.FEMALE).getOrThrow()
            val listed = repository.refreshAll().getOrThrow()
            // This passes only if the refreshed list holds the new profile and nothing else.
            assertEquals(listOf(created.id), listed.map { it.id })
            // single() throws unless exactly one profile is listed, and the URLs must come back in
            // upload order.
            assertEquals(photos, listed.single().goodPhotoUrls)
            assertEquals(Gender.FEMALE, listed.single().gender)
        }
        channel.shutdownNow()
        // shutdownNow returns the channel, so this Unit is what makes the block's value match the
        // declared Unit return type.
        Unit
    }

}
