package app.status.grpc

import io.grpc.Metadata

/**
 * Coroutine client for the app status service; each call suspends until the server replies.
 */
class AppStatusCoroutineStub constructor(
  channel: io.grpc.Channel,
  callOptions: io.grpc.CallOptions
) : io.grpc.kotlin.AbstractCoroutineStub<AppStatusCoroutineStub>(channel, callOptions) {
  /**
   * Used by AbstractCoroutineStub to build copies that keep this channel but carry new call
   * options.
   */
  override fun build(channel: io.grpc.Channel, callOptions: io.grpc.CallOptions): AppStatusCoroutineStub =
      AppStatusCoroutineStub(channel, callOptions)

  /**
   * Executes this RPC and returns the response message, suspending until the RPC completes
   * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
   * corresponding
   * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
   * with the corresponding exception as a cause.
   *
   *
   * @param request The request message to send to the server.
   *
   *
   * @param headers Metadata to attach to the request.
   *
   *
   * @return The single response from the server.
   */
  suspend fun checkAppStatus(request: PlatformInfo, headers: Metadata): StatusInfo = io.grpc.kotlin.ClientCalls.unaryRpc(
    channel,
    AppStatusServiceGrpc.getCheckAppStatusMethod(),
    request,
    callOptions,
    headers
  )
}
