/*
 * Waits until a current back stack entry passes FilterEmitCollector's kind 0 check, then emits the
 * deep link action once in place of that entry.
 */
package app.deeplink

import app.action.DeepLinkAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import androidx.navigation.NavController

class DeepLinkFlowCollector(private val provider: NavController, private val sessionHolder: DeepLinkHandler) : suspend (FlowCollector<Any?>, DeepLinkAction) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, action: DeepLinkAction) {
        // Back stack entries whose destination may receive the action
        val allowedEntries = flow<Any?> {
            provider.currentBackStackEntryFlow.collect(FilterEmitCollector(this, action, 0))
        }
        // take(1) ends the back stack watch after the first matching entry.
        allowedEntries.take(1).collect(FilterEmitCollector(collector, action, 1))
    }
}
