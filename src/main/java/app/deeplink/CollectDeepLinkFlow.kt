/*
 * Collects deep link actions from the handler, waits per action for a suitable back stack entry,
 * then hands the action to EventCollector; a newer action cancels a pending wait.
 */
package app.deeplink

import app.events.EventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transformLatest
import androidx.navigation.NavController

class CollectDeepLinkFlow(private val provider: NavController, private val sessionHolder: DeepLinkHandler) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sessionManager = sessionHolder
        sessionManager.deepLinkFlow
            .transformLatest(DeepLinkFlowCollector(provider, sessionHolder))
            .collect(EventCollector(sessionHolder, provider))
    }
}
