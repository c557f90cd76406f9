package contract

import app.consent.BiometricConsentAcceptanceResult

/** One-off effects of the consent screen, handled by ConsentEffectHandler. */
sealed interface ConsentEffect {
    data class ConsentEffectOpenUrl(val url: String) : ConsentEffect

    /** Ends the screen, handing the result back to the screen that opened it. */
    data class ResultEffect(val result: BiometricConsentAcceptanceResult) : ConsentEffect
}
