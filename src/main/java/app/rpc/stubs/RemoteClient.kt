package app.rpc.stubs

/**
 * Holds the stub that RemoteRepository sends its cleanup call through; the DI graph sets it right
 * after construction (a VeltenixCoroutineStub of kind 6).
 */
class RemoteClient {
    lateinit var stub: VeltenixCoroutineStub
}
