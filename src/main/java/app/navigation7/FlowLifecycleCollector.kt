/*
 * Runs action on each value only while the owner is at least STARTED. Below that state the
 * upstream is cancelled, and it restarts when the owner returns to STARTED.
 */
package app.navigation7

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> Flow<T>.collectFlow(
    lifecycleOwner: LifecycleOwner,
    action: suspend (T) -> Unit,
) = flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { action(it) }
