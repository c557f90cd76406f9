package app.onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.legal.FlowCollectorFunction

/**
 * Collects the flow into the collector while the owner's lifecycle is at least started.
 */
class FlowCollectorLambda(
  private val flow: kotlinx.coroutines.flow.Flow<*>,
  private val lifecycleOwner: LifecycleOwner,
  private val collector: (Any?, Any?) -> Any?)
{
  /**
   * Suspends until the flow completes or the caller is cancelled. Collection stops below STARTED
   * and restarts when the lifecycle is started again.
   */
  suspend operator fun invoke() {
    val lifecycle = lifecycleOwner.lifecycle
    flow
      .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
      .collect(FlowCollectorFunction(9, l9.x_2.a, collector))
  }
}
