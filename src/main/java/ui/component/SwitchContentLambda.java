/*
 * Restart lambda that captures the boolean and changed flags of a b_2.b call and replays that call
 * with the composer it is handed.
 */
package ui.component;

import android.support.v4.media.session.b_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchContentLambda implements Function2 {
    public final int $changed$iv;
    public final boolean $checked;

    /**
     * The constructor takes the flags first and the boolean second, the reverse of the order b_2.b
     * receives them in.
     */
    public SwitchContentLambda(int changed, boolean checked) {
        this.$checked = checked;
        this.$changed$iv = changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changedArg given to invoke is ignored; the captured flags, with bit 1 set, go
        // through updateChangedFlags.
        b_2.b(this.$checked, ((Composer)composerArg), RecomposeScopeImplKt.updateChangedFlags(this.$changed$iv | 1));
        return Unit.INSTANCE;
    }
}
