package app.uploadflow

import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleCollector(
    private val flow: Flow<Any?>,
    private val lifecycleOwner: LifecycleOwner,
    private val collector: suspend (Any?) -> Unit
) {
    suspend fun collect(scope: CoroutineScope) {
        // STARTED is passed to flowWithLifecycle together with the owner's lifecycle before
        // collection begins.
        val lifecycleFlow = flow.flowWithLifecycle(lifecycleOwner.lifecycle, State.STARTED)
        lifecycleFlow.collect { collector(it) }
    }
}
