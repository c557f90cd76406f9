/*
 * Collects a flow derived from sheetState; each Boolean reaches a SheetFlowCollector, which calls
 * isVisible's stored function on true and isAttached's on false, with target as argument.
 */
package bottomsheet

import A.l0_2
import K.c0_2
import T.b0_2
import k9.E_2
import p3.l_2
import kotlin.jvm.internal.Ref

internal suspend fun SheetCollectCoroutine(
    sheetState: c0_2,
    target: l_2,
    isVisible: b0_2,
    isAttached: b0_2,
) = k9.j0_2.i(
        T.d_2.J(l0_2(sheetState, 25)),
    ).collect(
        E_2(
            Ref.IntRef(),
            SheetFlowCollector(target, isVisible, isAttached),
        ),
    )
