/*
 * One collector class with three behaviours chosen by kind, which each constructor fixes; the
 * three untyped fields mean different things for each kind and are cast back in emit.
 */
package bottomsheet

import T.b0_2
import T.p0_2
import kotlin.coroutines.CoroutineContext
import l9.E_2
import m9.v_2
import p3.l_2
import r.z0_2

internal class SheetFlowCollector private constructor(
    private val kind: Int,
    private val target: Any?,
    private val scope: Any?,
    private val sheetState: Any?,
) : k9.i<Any?> {
    /**
     * Kind 2 writes into state whether predicate's stored function accepts two values read from
     * transition, or false when the flow emits false.
     */
    constructor(state: p0_2, transition: z0_2, predicate: b0_2) : this(
        kind = 2,
        target = state,
        scope = predicate,
        sheetState = transition,
    )

    /**
     * Kind 0 calls onVisible's stored function with entry on true, and onHidden's on false.
     */
    constructor(entry: l_2, onVisible: b0_2, onHidden: b0_2) : this(
        kind = 0,
        target = entry,
        scope = onVisible,
        sheetState = onHidden,
    )

    /**
     * Kind 1 keeps the context, v_2.b(context) and downstream wrapped in E_2, then forwards each
     * value through l9.b_2.c.
     */
    constructor(downstream: k9.i<Any?>, context: CoroutineContext) : this(
        kind = 1,
        target = context,
        scope = v_2.b(context),
        sheetState = E_2(downstream, null),
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a Boolean fails this cast with ClassCastException.
                if (value as Boolean) {
                    ((scope as b0_2).value as (Any?) -> Any?).invoke(target as l_2)
                } else {
                    ((sheetState as b0_2).value as (Any?) -> Any?).invoke(target as l_2)
                }
            }
            1 -> {
                l9.b_2.c(
                    target as CoroutineContext,
                    value,
                    scope,
                    sheetState as E_2,
                )
            }
            else -> {
                (target as p0_2).value = if (value as Boolean) {
                    ((scope as b0_2).value as (Any?, Any?) -> Any?).invoke(
                        (sheetState as z0_2).a.z0(),
                        sheetState.d.value,
                    ) as Boolean
                } else {
                    false
                }
            }
        }
    }
}
