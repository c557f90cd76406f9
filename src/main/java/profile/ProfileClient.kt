package profile

import app.network.NetworkChecker
import io.grpc.ManagedChannel

/** The graph's profile service client (tag 43), over the app's channel; no file calls a member of it. */
class ProfileClient(private val networkChecker: NetworkChecker, private val channel: ManagedChannel)
