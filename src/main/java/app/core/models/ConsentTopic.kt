package app.core.models

import kotlinx.serialization.Serializable

/** The legal documents a user consents to; each is stored under its own key. */
@Serializable
enum class ConsentTopic { TERMS_AND_CONDITIONS, PRIVACY_POLICY, PRIVACY_POLICY_EMBEDDINGS }
