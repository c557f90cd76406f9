/*
 * Collects a flow only while the given owner's lifecycle is at least STARTED, passing each emitted
 * value to the stored block, which is cast to a suspend one-argument function.
 */
package configlist

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CollectLifecycleLambda(
    val flow: Flow<Any?>,
    val lifecycle: LifecycleOwner,
    val block: Function2<*, *, *>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val w = lifecycle.lifecycle
        val lifecycleFlow = flow.flowWithLifecycle(w, androidx.lifecycle.Lifecycle.State.STARTED)
        @Suppress("UNCHECKED_CAST")
        lifecycleFlow.collect { (block as suspend (Any?) -> Unit)(it) }
    }
}
