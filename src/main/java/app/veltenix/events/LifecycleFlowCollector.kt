/*
 * Delivers screen effects from a shared flow to a suspending collector only while the lifecycle is
 * at least STARTED.
 */
package app.veltenix.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.SharedFlow
import veltenix.ui.state.ScreenEffect

class LifecycleFlowCollector(
    private val flow: SharedFlow<ScreenEffect>,
    private val lifecycleOwner: LifecycleOwner,
    private val collector: suspend (ScreenEffect) -> Unit
) {

    /**
     * Suspends until the calling coroutine is cancelled; effects emitted while below STARTED are
     * missed unless the SharedFlow replays them.
     */
    suspend fun collect() {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
            collector.invoke(it)
        }
    }
}
