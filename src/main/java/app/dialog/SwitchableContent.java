/*
 * Two-mode Function2 whose mode is fixed by which constructor was used, and the two constructors
 * differ only in argument order. When invoked, it passes a click handler, a color effect from
 * s_2.d and a content block wrapping a TextButtonContent of the label to p0_2.h. Mode 0 wraps the
 * callback in a CallbackInvoker cached in the composer slot. Mode 1 passes the callback as is and
 * renders nothing when the label is null.
 */
package app.dialog;

import P.p0_2;
import P.r_2;
import P.s_2;

import T.k_2;
import T.o_2;

import text.ProgressText;

import app.ui.compose.CallbackInvoker;

import b0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import x.l0_2;

public final class SwitchableContent implements Function2 {

    public final int mode;
    public final ProgressText label;
    public final Function0 onClick;
    public final long color;

    /**
     * Selects mode 1, which uses onClick directly and accepts a null label.
     */
    public SwitchableContent(ProgressText label, Function0 onClick, long color) {
        this.mode = 1;
        this.label = label;
        this.onClick = onClick;
        this.color = color;
    }

    /**
     * Selects mode 0, which wraps onClick in a cached CallbackInvoker.
     */
    public SwitchableContent(Function0 onClick, long color, ProgressText label) {
        this.mode = 0;
        this.onClick = onClick;
        this.color = color;
        this.label = label;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        long color = this.color;
        ProgressText label = this.label;
        switch(this.mode) {
            case 0:
            {
                o_2 composer = (o_2) composerArg;
                // The body is skipped through K() when the low two change bits equal 2 and
                // composer.x() holds; for example, changed 6 gives 6 & 3 = 2.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.K();
                } else {
                    // remember the click wrapper, rebuilt only when the callback changes
                    composer.Q(-1261057282);
                    Function0 onClick = this.onClick;
                    boolean changed = composer.f(onClick);
                    Object remembered = composer.G();
                    // A new wrapper is also built when the slot still holds the k_2.a marker,
                    // which covers the first pass, and a0 stores it for reuse.
                    if ((changed) || (remembered == k_2.a)) {
                        remembered = new CallbackInvoker(onClick, 6);
                        composer.a0(remembered);
                    }
                    Function0 clickAction = (Function0) remembered;
                    composer.p(false);
                    l0_2 k = s_2.a;
                    r_2 effect = s_2.d(color, composer);
                    n_2 block = b0.s_2.b(859644101, new TextButtonContent(label, 0), composer);
                    // Apart from the click handler and the content block's key and mode, the
                    // arguments match the mode 1 call exactly.
                    p0_2.h(clickAction, null, false, null, effect, null, null, null, null, block, composer, 805306368, 494);
                }
                return Unit.INSTANCE;
            }
            default:
            {
                o_2 composer2 = (o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.x()) {
                    composer2.K();
                } else {
                    // With a null label this mode produces no output, though the skip check above
                    // still runs.
                    if (label != null) {
                        l0_2 k = s_2.a;
                        r_2 effect = s_2.d(color, composer2);
                        n_2 block = b0.s_2.b(1505246946, new TextButtonContent(label, 1), composer2);
                        p0_2.h(this.onClick, null, false, null, effect, null, null, null, null, block, composer2, 805306368, 494);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
