package app.nav2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.deeplink.CollectDeepLinkFlow
import androidx.navigation.NavHostController as NavController
import app.deeplink.DeepLinkHandler as ListenerAdapter

internal class LifecycleStateCollector(
    private val stateFlow: ListenerAdapter,
    private val lifecycleOwner: LifecycleOwner,
    private val effectHandler: NavController,
) {

    /**
     * Suspends until DESTROYED; the block is relaunched on each entry to STARTED and cancelled on
     * leaving it.
     */
    suspend fun collectState() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            CollectDeepLinkFlow(
                provider = effectHandler,
                sessionHolder = stateFlow,
            ),
        )
    }
}
