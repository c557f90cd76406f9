/*
 * Collects the deep-link flow source only while the lifecycle owner is at least STARTED, passing
 * each value through a FlowCollectorFunction that wraps the given collector.
 */
package app.nav2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.legal.FlowCollectorFunction
import k9.DeepLinkFlowSource
import kotlin.jvm.functions.Function2
import l9.FlowCollectorTarget

internal class LifecycleFlowCollector(
    private val flow: DeepLinkFlowSource,
    private val lifecycleOwner: LifecycleOwner,
    private val collector: Function2<*, *, *>,
) {

    suspend fun collectWhileStarted() {
        // flowWithLifecycle stops upstream collection below STARTED and collects it afresh
        // whenever STARTED is reached again.
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(FlowCollectorFunction(9, FlowCollectorTarget, collector))
    }
}
