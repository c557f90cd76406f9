/*
 * Feeds each item of a flow to a suspend callback, but only while the owner's lifecycle is at
 * least STARTED. Collection stops below that state and starts again when the lifecycle returns to
 * it.
 */
package app.choosephotos

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

private class LifecycleCollector(
    private val flow: Flow<Any>,
    private val lifecycleOwner: LifecycleOwner,
    private val collector: suspend (Any) -> Unit
) {
    suspend operator fun invoke() {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect { collector(it) }
    }
}
