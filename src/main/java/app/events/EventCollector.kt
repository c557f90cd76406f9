package app.events

import androidx.navigation.NavController
import app.action.DeepLinkAction
import app.deeplink.DeepLinkHandler
import kotlinx.coroutines.flow.FlowCollector
import modefull.ModeFull

/**
 * Carries out the deep-link actions that CollectDeepLinkFlow lets through on the root nav
 * controller: MAIN opens the app's main screen (the start of ModeFull).
 */
class EventCollector(private val handler: DeepLinkHandler, private val navController: NavController) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value as DeepLinkAction) {
            DeepLinkAction.MAIN -> navController.navigate(ModeFull.instance.route)
        }
    }
}
