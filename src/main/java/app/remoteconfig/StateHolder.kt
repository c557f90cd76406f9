package app.remoteconfig

import kotlinx.coroutines.flow.StateFlow

/**
 * A read-only view of a state flow (PurchaseManager's productsHolder over its purchases, kind 1).
 */
class StateHolder<T>(source: StateFlow<T>, val kind: Int) : StateFlow<T> by source
