package configlist

import androidx.lifecycle.W_2
import androidx.lifecycle.v_2
import channelflows.DefaultState
import collectors.ValueCollector
import coroutines.CoroutineScope
import flows.Flow

class CollectLifecycleLambda(
    val flow: Flow,
    val lifecycle: v_2,
    val block: Function2<*, *, *>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val w = lifecycle.j()
        // The flow is wrapped with the lifecycle value and STARTED. The block receives what the
        // wrapped flow emits.
        val lifecycleFlow = W_2.h(flow, w, androidx.lifecycle.q_2.STARTED)
        lifecycleFlow.collect(ValueCollector(9, DefaultState.INSTANCE, block))
    }
}
