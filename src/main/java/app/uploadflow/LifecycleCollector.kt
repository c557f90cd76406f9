package app.uploadflow

import androidx.lifecycle.Lifecycle.State as q_2
import androidx.lifecycle.LifecycleOwner as v_2
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope as G_2
import kotlinx.coroutines.flow.Flow as d_2

class LifecycleCollector(
    private val flow: d_2<Any?>,
    private val lifecycleOwner: v_2,
    private val collector: suspend (Any?) -> Unit
) {
    suspend fun collect(scope: G_2) {
        // STARTED is passed to flowWithLifecycle together with the owner's lifecycle before
        // collection begins.
        val lifecycleFlow = flow.flowWithLifecycle(lifecycleOwner.lifecycle, q_2.STARTED)
        lifecycleFlow.collect { collector(it) }
    }
}
