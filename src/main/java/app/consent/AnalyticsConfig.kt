package app.consent

import app.core.models.ConsentTopic
import contract.ConsentEffect
import kotlinx.coroutines.CoroutineScope

/**
 * The view-policy action of ConsentViewModel (ConsentAction.ViewPolicyAction): opens the document
 * of the consent this screen asks for.
 */
class AnalyticsConfig(
    private val viewModel: ConsentViewModel,
) {
    suspend fun execute(scope: CoroutineScope) {
        val url = viewModel.legalsRepository.getLegal(ConsentTopic.PRIVACY_POLICY_EMBEDDINGS).documentUrl
        viewModel.emitEffect { ConsentEffect.ConsentEffectOpenUrl(url) }
    }
}
