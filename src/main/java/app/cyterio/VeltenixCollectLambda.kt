package app.cyterio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

// Collects the flow only while the owner is at least started
internal fun <T> VeltenixCollectLambda(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    action: suspend (T) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .onEach(action)
        .collect()
}
