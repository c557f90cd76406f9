package app.nav

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/*
* Collects a flow only while the owner's lifecycle is at least STARTED.
* @param action function invoked for every collected value.
* */
class LifecycleFlowCollector<T>(
    private val flow: Flow<T>,
    private val owner: LifecycleOwner,
    private val action: suspend (T) -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        // Upstream collection is cancelled below STARTED and restarted from the beginning once the
        // lifecycle returns to STARTED.
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect { action(it) }
    }
}
