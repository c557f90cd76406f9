/*
 * Exposes the login and logout auth RPCs as suspend functions over a gRPC channel. Each call is
 * unary: it sends one request and returns one response. It passes the stub's current call options
 * and the per-call headers given by the caller.
 */
package app.auth.proto

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls

class AuthCoroutineStub(channel: Channel, callOptions: CallOptions):
    AbstractCoroutineStub<AuthCoroutineStub>(channel, callOptions) {
    /**
     * AbstractCoroutineStub's with-style helpers call this to get a copy of this stub type with
     * changed options.
     */
    override fun build(channel: Channel, callOptions: CallOptions): AuthCoroutineStub {
        return AuthCoroutineStub(channel, callOptions)
    }

    suspend fun login(request: FirebaseCredential, headers: Metadata): UserId {
        return ClientCalls.unaryRpc(
            channel,
            AuthServiceGrpc.getLoginMethod(),
            request = request,
            callOptions = callOptions,
            headers = headers
        )
    }

    suspend fun logout(request: EmptyRequest, headers: Metadata): EmptyResponse {
        return ClientCalls.unaryRpc(
            channel,
            AuthServiceGrpc.getLogoutMethod(),
            request = request,
            callOptions = callOptions,
            headers = headers
        )
    }

}
