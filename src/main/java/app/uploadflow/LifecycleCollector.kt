package app.uploadflow

import androidx.lifecycle.W_2
import androidx.lifecycle.q_2
import androidx.lifecycle.v_2
import app.legal.FlowCollectorFunction
import h9.G_2
import k9.d_2
import l9.x_2

class LifecycleCollector(
    private val flow: d_2,
    private val lifecycleOwner: v_2,
    private val collector: Function2<Any?, Any?, Any?>
) {
    suspend fun collect(scope: G_2) {
        // STARTED is passed to W_2.h together with the owner's lifecycle before collection begins.
        val lifecycleFlow = W_2.h(flow, lifecycleOwner.j(), q_2.STARTED)
        lifecycleFlow.collect(FlowCollectorFunction(9, x_2.a, collector))
    }
}
