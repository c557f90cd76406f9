/*
 * Records an accept tap in analytics, marks the embeddings privacy policy as given in the legal
 * repository, then emits an accepted result effect, in that order.
 */
package app.consent

import app.core.models.ConsentTopic
import contract.ConsentEffect
import kotlinx.coroutines.CoroutineScope

class AcceptPrivacyPolicyAction(
    private val viewModel: ConsentViewModel,
) {
    suspend fun execute(scope: CoroutineScope) {
        viewModel.consentAnalytics.logPermissionTap(true)

        val legalType = ConsentTopic.PRIVACY_POLICY_EMBEDDINGS
        // copy keeps the stored legal's other fields and only sets isGiven.
        val acceptedLegal = viewModel.legalsRepository.getLegal(legalType)
            .copy(isGiven = true)

        viewModel.legalsRepository.acceptLegals(listOf(acceptedLegal))

        viewModel.emitEffect {
            ConsentEffect.ResultEffect(BiometricConsentAcceptanceResult(isAccepted = true))
        }
    }
}
