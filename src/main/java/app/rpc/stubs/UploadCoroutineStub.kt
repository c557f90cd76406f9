package app.rpc.stubs

import app.proto.UploadServiceGrpc
import app.proto.UploadUrlRequest
import app.proto.UploadUrlResponse
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls

/**
 * Coroutine client for the upload service: asks the server for a URL to upload a file to.
 */
class UploadCoroutineStub(channel: Channel, callOptions: CallOptions) :
    AbstractCoroutineStub<UploadCoroutineStub>(channel, callOptions) {
    override fun build(channel: Channel, callOptions: CallOptions): UploadCoroutineStub =
        UploadCoroutineStub(channel, callOptions)

    /**
     * Suspends until the single reply arrives; a non-OK status is thrown as a StatusException.
     */
    suspend fun getUploadUrl(request: UploadUrlRequest, headers: Metadata): UploadUrlResponse = ClientCalls.unaryRpc(
        channel,
        UploadServiceGrpc.getGetUploadURLMethod(),
        request,
        callOptions,
        headers
    )
}
