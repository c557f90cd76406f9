/*
 * Keeps the three consent documents as JSON strings in one preference file, named legal_prefs.
 * Each document is exposed both as a flow and as a delegated property. getLegal reads a topic's
 * string and resolveLegal decodes it or builds a default. saveLegals encodes each Legal and writes
 * it to the slot for its type. getAllLegals returns all three documents in a fixed order.
 */
package legal

import app.core.models.ConsentTopic
import app.core.models.Legal
import app.prefs.PrefsBase
import app.prefs.stringPreference
import kotlinx.serialization.json.Json
import veltenix.app.App

class LegalPrefs(
    context: App,
    private val jsonCodec: Json,
) : PrefsBase(context, "legal_prefs") {
    /**
     * A null default marks a topic that was never saved, which resolveLegal turns into its
     * fallback.
     */
    private val termsAndConditionsPref = prefs.stringPreference("terms_and_conditions", null)
    private val privacyPolicyPref = prefs.stringPreference("privacy_policy", null)
    private val privacyPolicyEmbeddingsPref = prefs.stringPreference("privacy_policy_embeddings", null)

    val termsAndConditionsValue = termsAndConditionsPref.asFlow()
    val privacyPolicyValue = privacyPolicyPref.asFlow()
    val privacyPolicyEmbeddingsValue = privacyPolicyEmbeddingsPref.asFlow()

    /**
     * These delegate to the same preference objects the flows above come from.
     */
    private var termsAndConditions by termsAndConditionsPref
    private var privacyPolicy by privacyPolicyPref
    private var privacyPolicyEmbeddings by privacyPolicyEmbeddingsPref

    fun getLegal(type: ConsentTopic): Legal {
        val serialized =
            when (type) {
                ConsentTopic.TERMS_AND_CONDITIONS -> termsAndConditions
                ConsentTopic.PRIVACY_POLICY -> privacyPolicy
                ConsentTopic.PRIVACY_POLICY_EMBEDDINGS -> privacyPolicyEmbeddings
            }
        return resolveLegal(serialized, type)
    }

    fun getAllLegals(): List<Legal> {
        val primeType =
            listOf(
                ConsentTopic.TERMS_AND_CONDITIONS,
                ConsentTopic.PRIVACY_POLICY,
                ConsentTopic.PRIVACY_POLICY_EMBEDDINGS,
            )

        // The order is fixed as terms, privacy policy, embeddings, and the result always has
        // exactly three entries.
        return primeType.map { getLegal(type = it) }
    }

    fun saveLegals(legals: List<Legal>) {
        // Each Legal overwrites its topic's slot, so if two entries share a type the later one
        // wins; an empty list writes nothing.
        legals.forEach { legal ->
            val serialized = jsonCodec.encodeToString(Legal.serializer(), legal)
            when (legal.type) {
                ConsentTopic.TERMS_AND_CONDITIONS -> termsAndConditions = serialized
                ConsentTopic.PRIVACY_POLICY -> privacyPolicy = serialized
                ConsentTopic.PRIVACY_POLICY_EMBEDDINGS -> privacyPolicyEmbeddings = serialized
            }
        }
    }

    // Falls back to a default, not yet accepted legal when nothing usable is stored.
    fun resolveLegal(serialized: String?, type: ConsentTopic): Legal {
        // Only a null string falls back to the default; a stored string that cannot be decoded
        // makes decodeFromString throw instead.
        return serialized?.let { stored ->
            jsonCodec.decodeFromString(Legal.serializer(), stored)
        } ?: Legal(
            type = type,
            documentUrl =
                when (type) {
                    // Only TERMS_AND_CONDITIONS gets the terms address, and both privacy topics
                    // share the other one; the default is always version 1 and not given.
                    ConsentTopic.TERMS_AND_CONDITIONS -> "https://app.example/terms-of-use"
                    else -> "https://app.example/privacy-notice"
                },
            version = 1,
            isGiven = false,
        )
    }
}
