package backend

import app.auth.proto.AuthCoroutineStub
import app.auth.proto.FirebaseCredential
import app.auth.proto.IdToken
import io.grpc.CallOptions
import io.grpc.Metadata
import io.grpc.okhttp.OkHttpChannelBuilder
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the backend stand-in and signs in through the app's own AuthCoroutineStub, over a channel
 * built from the system properties the stand-in sets (the ones ChannelFactory reads).
 */
@RunWith(RobolectricTestRunner::class)
class BackendStandInTest {
    @Test
    fun loginAnswersTheUserIdOfTheToken() {
        BackendStandIn.start().use {
            val channel = OkHttpChannelBuilder
                .forAddress(System.getProperty("veltenix.grpc.host"), Integer.getInteger("veltenix.grpc.port")!!)
                .usePlaintext()
                .build()
            try {
                // An unsigned JWT whose payload names the Firebase user; the stand-in reads the claim.
                val encoder = Base64.getUrlEncoder().withoutPadding()
                val token = encoder.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." +
                    encoder.encodeToString("{\"user_id\":\"fb-user-42\"}".toByteArray()) + ".sig"
                val credential = FirebaseCredential.newBuilder()
                    .setFirebaseProvider(IdToken.newBuilder().setIdToken(token).build())
                    .build()
                val userId = runBlocking { AuthCoroutineStub(channel, CallOptions.DEFAULT).login(credential, Metadata()) }
                assertEquals("fb-user-42", userId.userId)
            } finally {
                channel.shutdownNow().awaitTermination(5, TimeUnit.SECONDS)
            }
        }
    }
}
