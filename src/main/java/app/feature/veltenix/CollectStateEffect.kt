package app.feature.veltenix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

// Runs the action for every value while the owner is at least STARTED
suspend fun <T> collectWithLifecycle(
  flow: Flow<T>,
  lifecycleOwner: LifecycleOwner,
  action: suspend (T) -> Unit
) {
  // flowWithLifecycle stops collecting upstream below STARTED and collects it again once STARTED
  // is reached.
  val effectsFlow = flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
  effectsFlow.onEach(action).collect()
}
