package app.consent

/** The consent screen's result under the name its recipients use. */
typealias BiometricConsentResult = BiometricConsentAcceptanceResult
