/*
 * Function2 that captures display sources, two colors, a state, click and long-click callbacks and
 * two int values, then forwards all of them to r_2.d along with the composer it is invoked with.
 * Nothing is computed here except an adjusted flags value, and the call always returns Unit.
 */
package app.dialog;

import T.d_2;
import T.o_2;

import text.ProgressText;

import com.google.common.util.concurrent.r_2;

import d1.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {

    public final ProgressText titleSource;
    public final ProgressText subtitleSource;
    public final ProgressText iconSource;
    public final ProgressText actionSource;
    public final long startColor;
    public final long endColor;
    public final p_2 state;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int flags;
    public final int sizeFlags;

    public ContentRenderer(ProgressText titleSource, ProgressText subtitleSource, ProgressText iconSource, ProgressText actionSource, long startColor, long endColor, p_2 state, Function0 onClick, Function0 onLongClick, int flags, int sizeFlags) {

        this.titleSource = titleSource;
        this.subtitleSource = subtitleSource;
        this.iconSource = iconSource;
        this.actionSource = actionSource;
        this.startColor = startColor;
        this.endColor = endColor;
        this.state = state;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
        this.sizeFlags = sizeFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        o_2 composer = (o_2)p1;
        ((Integer)p2).getClass();
        // Sets the lowest bit of the stored flags before d_2.O sees them; for example, flags 4
        // become 5.
        int i2 = d_2.O(this.flags | 1);
        Function0 per = this.onLongClick;
        int flags = this.sizeFlags;



        // The adjusted flags go in just before sizeFlags, which is passed through unchanged, so
        // the order of these two ints matters.
        r_2.d(this.titleSource, this.subtitleSource, this.iconSource, this.actionSource, this.startColor, this.endColor, this.state, this.onClick, per, composer, i2, flags);
        return Unit.INSTANCE;
    }
}
