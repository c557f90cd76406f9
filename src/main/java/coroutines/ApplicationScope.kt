package coroutines

import dispatchers.DispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The scope for work that outlives any screen. A failing child does not cancel the others.
 */
class ApplicationScope(dispatchersProvider: DispatchersProvider) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatchersProvider.default
}
