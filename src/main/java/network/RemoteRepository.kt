/*
 * Calls removePersonalData on the IO dispatcher with a request built with no fields set and empty
 * gRPC metadata. It returns success, or the caught exception as a failed Result.
 */
package network

import app.rpc.stubs.RemoteClient
import dispatchers.DispatchersProvider
import app.network.NetworkChecker
import coroutines.ProtoRequest
import kotlinx.coroutines.withContext

/**
 * Checks connectivity, then sends the request to the remote data source on the IO dispatcher.
 */
class RemoteRepository(
    private val dataSource: RemoteClient,
    private val dispatchers: DispatchersProvider,
    private val networkChecker: NetworkChecker,
) {
    suspend fun fetch(): Result<Unit> {
        return withContext(dispatchers.io) {
            // A throw from checkConnection skips the remote call and becomes the failure result.
            runCatching<Unit> {
                networkChecker.checkConnection()
                val request = ProtoRequest.newBuilder().build()
                val metadata = io.grpc.Metadata()
                dataSource.stub.removePersonalData(request, metadata)
            }
        }
    }
}
