/*
 * Wraps the downstream collector in a collector picked by kind, then collects the source into that
 * wrapper, so every value passes through the wrapper before it reaches the caller. The expected
 * types of source and extra depend on kind, and each branch casts them. Each collect call builds a
 * new wrapper, so collecting again starts fresh.
 */
package app.legal

import app.deeplink.FilterEmitCollector
import app.dispatch.PreferenceDelegate
import app.filter.EmitFilter
import app.locale.LocaleRepository
import app.prefs.PreferenceFilterCollector
import app.update2.InAppUpdateManager
import k9.G_2
import k9.Y_2
import k9.a0_2
import k9.d0_2
import k9.t0_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l9.b_2

/**
 * Flow that collects its [source] through a wrapping collector; [kind] selects
 * the wrapper and how [extra] is passed to it.
 */
class FlowAdapter : Flow<Any?> {
    /**
     * Values 0 to 11 each have their own branch in collect. Every other value, negatives included,
     * falls to the last branch.
     */
    val kind: Int
    /**
     * Typed Any? because kind 8 stores an array of flows here. If kind and source don't match,
     * collect fails with ClassCastException.
     */
    val source: Any?
    val extra: Any?

    constructor(source: Flow<*>, extra: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.extra = extra
    }

    /**
     * Only this constructor produces kind 8; the flows and the four-argument function are later
     * handed together to b_2.a.
     */
    constructor(source: Array<Flow<*>>, function: Function4<*, *, *, *, *>) {
        this.kind = 8
        this.source = source
        this.extra = function
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val flow = source as Flow<*>
                // Kinds 0, 4, 9 and 10 all use ItemsContinuation. They differ only in the code
                // passed (0, 6, 10 or 12), and extra is forwarded uncast.
                val collectorWrap = ItemsContinuation(0, collector, extra)
                flow.collect(collectorWrap)
            }
            1 -> {
                val sharedFlow = source as Flow<*>
                val preferenceDelegate = extra as PreferenceDelegate
                // Kinds 1 and 2 differ only in the mode given to PreferenceFilterCollector, 0 or
                // 1.
                val collectorWrap = PreferenceFilterCollector(collector, preferenceDelegate, /* kind= */ 0)
                sharedFlow.collect(collectorWrap)
            }
            2 -> {
                val sharedFlow = source as Flow<*>
                val preferenceDelegate = extra as PreferenceDelegate
                val collectorWrap = PreferenceFilterCollector(collector, preferenceDelegate, /* kind= */ 1)
                sharedFlow.collect(collectorWrap)
            }
            3 -> {
                // The constructor requires a Flow, so a kind-3 source must also be a d0_2.
                // Collection runs on its a property, not on the source itself.
                val flowEvent = source as d0_2<*>
                val emitFilter = extra as EmitFilter
                val collectorWrap = FilterEmitCollector(collector, emitFilter, /* kind= */ 0)
                flowEvent.a.collect(collectorWrap)
            }
            4 -> {
                val flow = source as Flow<*>
                val collectorWrap = ItemsContinuation(6, collector, extra)
                flow.collect(collectorWrap)
            }
            5 -> {
                val flow = source as Flow<*>
                val updateManager = extra as InAppUpdateManager
                val collectorWrap = InAppUpdateManager.Collector(collector, updateManager, /* kind= */ 0)
                flow.collect(collectorWrap)
            }
            6 -> {
                val flow = source as Flow<*>
                val updateManager = extra as InAppUpdateManager
                val collectorWrap = InAppUpdateManager.Collector(collector, updateManager, /* kind= */ 1)
                flow.collect(collectorWrap)
            }
            7 -> {
                // A fresh BooleanRef, starting false, is made per collect call, so G_2 never sees
                // a flag left over from an earlier collection.
                val ref = Ref.BooleanRef()
                val flow = source as Flow<*>
                val predicate = extra as t0_2
                val collectorWrap = G_2(ref, collector, predicate)
                flow.collect(collectorWrap)
            }
            8 -> {
                val arr = source as Array<Flow<*>>
                // The continuation given to b_2.a is the caller's own; any value returned directly
                // is discarded.
                val transform = extra as Function4<*, *, *, *, *>
                // Combines all source flows, passing the current continuation explicitly.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    b_2.a(collector, continuation, a0_2.a, Y_2(null, transform), arr)
                }
            }
            9 -> {
                val sharedFlow = source as Flow<*>
                val collectorWrap = ItemsContinuation(10, collector, extra)
                sharedFlow.collect(collectorWrap)
            }
            10 -> {
                val flow = source as Flow<*>
                val collectorWrap = ItemsContinuation(12, collector, extra)
                flow.collect(collectorWrap)
            }
            11 -> {
                val flow = source as Flow<*>
                val localeRepository = extra as LocaleRepository
                val collectorWrap = LocaleRepository.Collector(collector, localeRepository, 0)
                flow.collect(collectorWrap)
            }
            else -> {
                // This branch needs another FlowAdapter as its source, so adapters can be nested.
                val flow = source as FlowAdapter
                val localeRepository = extra as LocaleRepository
                val collectorWrap = LocaleRepository.Collector(collector, localeRepository, 1)
                flow.collect(collectorWrap)
            }
        }
    }
}
