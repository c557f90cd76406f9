/*
 * Tests RemoteRepository.fetch, the call behind the settings erase, against the backend that
 * BackendStandIn starts. remoteRepository wires a RemoteClient stub, dispatchers and a network
 * checker onto the channel each test opens. The first test goes online, saves a profile through
 * VeltenixRepository, erases, and expects an empty profile list. The second never goes online and
 * expects fetch to fail with an IOException.
 */
package network

import veltenix.app.uploadToStandIn
import app.core.models.Gender
import app.network.DefaultNetworkChecker
import app.proto.ImageUploadSpec
import app.proto.UploadUrlRequest
import app.rpc.stubs.RemoteClient
import app.rpc.stubs.UploadCoroutineStub
import app.rpc.stubs.VeltenixCoroutineStub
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import veltenix.app.App
import veltenix.app.goOnline
import veltenix.app.pages.VeltenixRepository

/** Settings' erase of personal data: RemoteRepository's cleanup call, wired as the app's graph wires it. */
@RunWith(RobolectricTestRunner::class)
class RemoteRepositoryTest {
    private val app = RuntimeEnvironment.getApplication() as App

    /**
     * A fresh RemoteClient gets its stub on the given channel, so the erase reaches the backend
     * this test started.
     */
    private fun remoteRepository(channel: io.grpc.Channel) = RemoteRepository(
        RemoteClient().apply { stub = VeltenixCoroutineStub(channel, CallOptions.DEFAULT, 6) },
        AppDispatchers(),
        DefaultNetworkChecker(app, CoroutineScope(Dispatchers.IO)),
    )

    @Test
    fun erasingDropsTheUsersProfilesOnTheBackend(): Unit = BackendStandIn.start().use {
        // Host and port are read from system properties set for the started backend; getInteger
        // returns null when the port is unset, and !! then throws.
        val channel = OkHttpChannelBuilder
            .forAddress(System.getProperty("veltenix.grpc.host"), Integer.getInteger("veltenix.grpc.port")!!)
            .usePlaintext()
            .build()
        // Marks the app online; without it the network checker makes fetch fail, as the offline
        // test shows.
        goOnline(app)
        val profiles = VeltenixRepository(app, ReshootRemoteSource(DefaultNetworkChecker(app, CoroutineScope(Dispatchers.IO)), channel), AppDispatchers())
        runBlocking(Dispatchers.IO) {
            // Four uploads whose last byte differs, so each photo has distinct content.
            val photos = (1..4).map { uploadToStandIn(channel, byteArrayOf(0xFF.toByte(), 0xD8.toByte(), it.toByte())) }
            profiles.saveItems(photos, Gender.MALE).getOrThrow()
            // The four photos are saved as one profile, so refreshAll lists exactly one before the
            // erase.
            assertEquals(1, profiles.refreshAll().getOrThrow().size)

            assertTrue(remoteRepository(channel).fetch().isSuccess)
            // After the erase the same repository's refresh returns an empty list, not a failure.
            assertEquals(emptyList<Any>(), profiles.refreshAll().getOrThrow())
        }
        channel.shutdownNow()
        Unit
    }

    @Test
    fun erasingWhileOfflineFailsWithoutReachingTheBackend(): Unit = BackendStandIn.start().use {
        val channel = OkHttpChannelBuilder
            .forAddress(System.getProperty("veltenix.grpc.host"), Integer.getInteger("veltenix.grpc.port")!!)
            .usePlaintext()
            .build()
        // goOnline is not called in this test, so fetch reports the missing network as an
        // IOException in its Result.
        val result = runBlocking { remoteRepository(channel).fetch() }
        assertTrue(result.exceptionOrNull() is java.io.IOException)
        channel.shutdownNow()
        Unit
    }

}
