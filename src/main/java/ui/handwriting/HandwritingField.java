/*
 * Hands pointer input to an inner delegate, records focus, and measures its child with padding
 * taken off. The constructor builds that delegate around an ItemsContinuation bound to this object
 * and passes it to L0. B and H forward straight to the delegate, and V stores the focus flag read
 * from the given state.
 */
package ui.handwriting;

import C0.H_2;
import C0.J_2;
import C0.K_2;
import C0.U_2;

import E0.A_2;
import E0.p_2;
import E0.v0_2;

import k0.r_2;

import kotlin.jvm.functions.Function0;

import y0.E_2;
import y0.g_2;
import y0.h_2;
import y0.y_2;

public final class HandwritingField extends p_2 implements A_2, v0_2, k0.c_2 {
    public Function0 callback;
    public final E_2 delegate;
    public boolean focused;

    public HandwritingField(Function0 callback) {
        this.callback = callback;
        ItemsContinuation itemsContinuation = new ItemsContinuation(this, null);
        g_2 event = y_2.a;
        E_2 inputNode = new E_2(null, null, null, itemsContinuation);
        // L0 gets the delegate before the field is assigned.
        L0(inputNode);
        this.delegate = inputNode;
    }

    @Override
    public final void B(g_2 pointerEvent, h_2 eventPass, long size) {
        this.delegate.B(pointerEvent, eventPass, size);
    }

    @Override
    public final void H() {
        this.delegate.H();
    }

    @Override
    public final void V(r_2 state) {
        this.focused = state.a();
    }

    @Override
    public final J_2 e(K_2 scope, H_2 measurable, long constraints) {
        int verticalPadding;
        int horizontalPadding;
        verticalPadding = scope.h0(androidx.compose.foundation.text.handwriting.a_2.a);
        horizontalPadding = scope.h0(androidx.compose.foundation.text.handwriting.a_2.b);
        // Measure with the padding on both sides removed, then report the shrunken size.
        U_2 placeable = measurable.A(com.google.common.util.concurrent.r_2.S(constraints, horizontalPadding * 2, verticalPadding * 2));
        // With a horizontal padding of 8 and placeable.a of 100, the reported first dimension is
        // 100 - 16 = 84. PaddedPlacement receives the placeable and both paddings, with 0 as its
        // last argument.
        return K_2.n0(scope, placeable.a - (horizontalPadding * 2), placeable.b - (verticalPadding * 2), new PaddedPlacement(placeable, horizontalPadding, verticalPadding, 0));
    }
}
