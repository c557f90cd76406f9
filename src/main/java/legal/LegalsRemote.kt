package legal

import app.consent2.ConsentEmpty
import app.core.models.ConsentTopic
import app.core.models.Legal
import app.ui4.DocumentScreenBase
import data.consent.ConsentRemoteSource
import io.grpc.Metadata

/**
 * The current legal documents of the types in [versions] (the versions the app holds, by type),
 * as the consents service has them for the caller: each with its current version and whether the
 * caller accepted that version. [token] is sent as the bearer token; an empty one is not sent.
 */
suspend fun ConsentRemoteSource.getLegals(versions: Map<ConsentTopic, Int>, token: String): List<Legal> {
    val metadata = Metadata()
    if (token.isNotEmpty()) {
        metadata.put(Metadata.Key.of("Authorization", Metadata.ASCII_STRING_MARSHALLER), "Bearer $token")
    }
    return stub.getConsents(ConsentEmpty.getDefaultInstance(), metadata).consentsList
        .mapNotNull { with(DocumentScreenBase) { it.toLegalDocument() } }
        .filter { it.type in versions }
}
