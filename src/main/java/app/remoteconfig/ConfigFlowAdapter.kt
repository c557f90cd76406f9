/*
 * Provides one flow type whose collect behaviour is chosen by a kind number, with the source
 * object cast to the type that kind expects. Kinds 0, 1, 2 and 4 wrap the downstream collector in
 * a ConfigCollector with a mode number and delegate to the source flow. Kind 3 combines an array
 * of flows, and kind 5 emits the source as a single value. Kind 6, set only by the lambda
 * constructor, runs a suspend block against a checked collector. Any other kind collects from a
 * channel.
 */
package app.remoteconfig

import app.coroutinestart.UndispatchedStart
import app.flow.FlowCollector2
import app.flow.SharedValueFlow
import app.flow.StateFlowHolder
import app.flow.ValueChannel
import app.flow.ValueFlow
import app.flowhelpers.FlowArrayFactory
import app.flowimpl.ChannelCollectBlock
import app.flowimpl.CheckedCollector
import app.flowimpl.Combiner
import app.flowimpl.OperatorFlow
import app.flowimpl.ScopedCoroutine
import app.transforms.CombineTransform
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ConfigFlowAdapter : ValueFlow<Any?> {

    val kind: Int
    /**
     * Its runtime type must match kind, because a mismatch throws ClassCastException only when
     * collect runs.
     */
    val source: Any?

    constructor(source: Any?, kind: Int) {
        this.kind = kind
        this.source = source
    }

    constructor(function: suspend FlowCollector2<Any?>.() -> Unit) {
        this.kind = 6
        this.source = function
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector2<Any?>) {
        when (this.kind) {
            0 -> {
                (this.source as ConfigStatusFlow).collect(ConfigCollector(collector, 1))
            }
            1 -> {
                (this.source as OperatorFlow).collect(ConfigCollector(collector, 4))
            }
            2 -> {
                (this.source as SharedValueFlow).collect(ConfigCollector(collector, 5))
            }
            3 -> {
                val flows = this.source as Array<ValueFlow<Any?>>
                // The same array goes both into the factory and straight to Combiner, with
                // CombineTransform mode 3.
                Combiner.combine(collector, FlowArrayFactory(flows, 7), CombineTransform(3, null), flows)
            }
            4 -> {
                (this.source as StateFlowHolder).collect(ConfigCollector(collector, 13))
            }
            5 -> {
                // For example, a source of "x" with kind 5 gives a flow that emits "x" once and
                // completes.
                collector.emit(this.source)
            }
            6 -> {
                // The checked collector is bound to the caller's coroutine context, and the
                // finally step releases it even when the block throws or is cancelled.
                val checkedCollector = CheckedCollector(collector, coroutineContext)
                try {
                    (this.source as suspend FlowCollector2<Any?>.() -> Unit).invoke(checkedCollector)
                } finally {
                    checkedCollector.releaseIntercepted()
                }
            }
            else -> {
                // This branch covers kind 7 and every number outside 0 to 6.
                val block = ChannelCollectBlock(this.source as ValueChannel, collector, null)
                // Runs the block in its own scope without dispatching first
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = ScopedCoroutine(continuation, continuation.context)
                    UndispatchedStart.startOrReturn(scope, scope, block)
                }
            }
        }
    }
}
