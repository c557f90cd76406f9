package data.consent

import io.grpc.ManagedChannel
import io.grpc.Metadata
import app.ui4.DocumentScreenBase
import app.core.models.Legal
import app.consent2.ConsentEmpty
import app.consent2.ConsentState
import app.consent2.ConsentStateList
import app.consent2.ConsentType
import app.rpc.stubs.VeltenixCoroutineStub

/**
 * ConsentRemoteSource is responsible for fetching consent records from the server.
 * It communicates with gRPC services to retrieve consent information for the application.
 */
class ConsentRemoteSource(channel: ManagedChannel) {
    val stub: VeltenixCoroutineStub = VeltenixCoroutineStub(channel)

    /**
     * Updates consent records on the server.
     * This function sends multiple consent records to the server for batch update.
     *
     * @param consentTypes List of consent records to update
     * @return List of consent records returned by the server
     */
    suspend fun updateConsents(consentTypes: List<Legal>): List<Legal> {
        val states = consentTypes.map { consent ->
            // Consent kinds map to the proto types by declaration order
            val type = when (consent.type.ordinal) {
                0 -> ConsentType.CONSENT_TYPE_TERMS_AND_CONDITIONS
                1 -> ConsentType.CONSENT_TYPE_PRIVACY_POLICY
                2 -> ConsentType.CONSENT_TYPE_PRIVACY_POLICY_EMBEDDINGS
                else -> throw NoWhenBranchMatchedException()
            }
            ConsentState.newBuilder()
                .setType(type)
                .setVersion(consent.version)
                .build()
        }
        val toRequest = ConsentStateList.newBuilder().addAllConsents(states).build()

        // An empty Metadata object, so no extra headers are sent with this call.
        val metadata = Metadata()

        val batchResponse = stub.updateConsents(toRequest, metadata)

        // Records for which toLegalDocument returns null are dropped, so the result can be shorter
        // than the input.
        return batchResponse.consentsList.mapNotNull { with(DocumentScreenBase) { it.toLegalDocument() } }
    }

    /**
     * Fetches all consent records from the server.
     *
     * @return List of all consent records from the server
     */
    suspend fun fetchConsents(): List<Legal> {
        val metadata = Metadata()

        // getConsents takes an empty request message, so this fetches every record.
        val consentEmpty = ConsentEmpty.getDefaultInstance()
        val recordList = stub.getConsents(consentEmpty, metadata)

        // Convert all consent records from the response
        return recordList.consentsList.mapNotNull { with(DocumentScreenBase) { it.toLegalDocument() } }
    }
}
