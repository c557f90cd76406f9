/*
 * Runs a CollectDeepLinkFlow block, built from the nav host controller and the deep link handler,
 * each time the lifecycle owner reaches STARTED.
 */
package app.nav2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.deeplink.CollectDeepLinkFlow
import androidx.navigation.NavHostController
import app.deeplink.DeepLinkHandler

internal class LifecycleStateCollector(
    private val stateFlow: DeepLinkHandler,
    private val lifecycleOwner: LifecycleOwner,
    private val effectHandler: NavHostController,
) {

    suspend fun collectState() {
        // repeatOnLifecycle cancels the block when the lifecycle drops below STARTED, and it only
        // returns once the lifecycle is DESTROYED.
        lifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            CollectDeepLinkFlow(
                provider = effectHandler,
                sessionHolder = stateFlow,
            ),
        )
    }
}
