package legal

import app.core.models.ConsentTopic

/** The addresses of the legal documents the user accepted, as the screens that link them read them. */
val LegalRepository.privacyPolicyUrl: String get() = getLegal(ConsentTopic.PRIVACY_POLICY).documentUrl

val LegalRepository.termsOfUseUrl: String get() = getLegal(ConsentTopic.TERMS_AND_CONDITIONS).documentUrl

@JvmName("privacyPolicyUrlOf")
fun LegalRepository.getPrivacyPolicyUrl(): String = privacyPolicyUrl

@JvmName("termsOfUseUrlOf")
fun LegalRepository.getTermsOfUseUrl(): String = termsOfUseUrl
