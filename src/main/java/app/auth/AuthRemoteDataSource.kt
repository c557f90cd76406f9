/*
 * Exchanges a sign-in provider's ID token for the backend's user id over gRPC. The token is
 * wrapped in an IdToken inside a FirebaseCredential and sent with login on a coroutine stub built
 * from the given channel.
 */
package app.auth

import app.auth.proto.AuthCoroutineStub
import app.auth.proto.FirebaseCredential
import app.auth.proto.IdToken
import app.grpc.interceptors.HeaderInterceptor

import io.grpc.CallOptions
import io.grpc.ManagedChannel
import io.grpc.Metadata

class AuthRemoteDataSource(channel: ManagedChannel) {

    private val stub = AuthCoroutineStub(channel, CallOptions.DEFAULT)

    /**
     * Sets HeaderInterceptor.shouldIgnoreAuthKey to true on this call and sends empty Metadata.
     * Call failures reach the caller as exceptions.
     */
    suspend fun fetchUserId(providerToken: String): String {
        return stub
            .withOption(HeaderInterceptor.shouldIgnoreAuthKey, true)
            .login(
                FirebaseCredential.newBuilder()
                    .setFirebaseProvider(
                        IdToken.newBuilder()
                            .setIdToken(providerToken)
                            .build()
                    )
                    .build(),
                Metadata()
            ).userId
    }
}
