/*
 * Forwards platform handwriting gestures to an editor through the shared
 * RefreshPurchasesContinuation instance and reports the outcome. dispatchHandwritingGesture
 * computes an integer result code, then delivers it to the optional IntConsumer, on the given
 * Executor when one is supplied or on the calling thread otherwise. previewHandwritingGesture
 * forwards previews the same way and returns false when there is no editor.
 */
package app.ui.handwriting;

import F.k0_2;

import F0.i1_2;

import J.p0_2;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HandwritingGestures {

    public static final HandwritingGestures instance = new HandwritingGestures();

    public final void dispatchHandwritingGesture(@Nullable k0_2 editor, @Nullable p0_2 state, @NotNull HandwritingGesture gesture,
                                                 @Nullable i1_2 session, @Nullable Executor handlerExecutor, @Nullable IntConsumer codeConsumer,
                                                 @NotNull Function1<? super T0.i, Unit> onEditCommand) {
        int gestureResult;

        if (editor != null) {
            gestureResult = RefreshPurchasesContinuation.INSTANCE.dispatchGesture(editor, gesture, state, session, onEditCommand);
        } else {
            // With no editor, no gesture is dispatched and the result code is 3, which is still
            // reported to the consumer.
            gestureResult = 3;
        }

        // dispatchGesture has already run by this point, so a null consumer only skips reporting.
        if (codeConsumer == null) {
            return;
        }

        if (handlerExecutor != null) {
            // gestureResult is effectively final, which lets the lambda capture it for deferred
            // delivery on the executor.
            handlerExecutor.execute(() -> codeConsumer.accept(gestureResult));
        } else {
            codeConsumer.accept(gestureResult);
        }
    }

    public final boolean previewHandwritingGesture(@Nullable k0_2 head, @Nullable p0_2 state,
                                                   @NotNull PreviewableHandwritingGesture gesture, @Nullable CancellationSignal cancellation) {
        return head != null ?
                RefreshPurchasesContinuation.INSTANCE.previewGesture(head, gesture, state, cancellation)
        : false;
    }
}
