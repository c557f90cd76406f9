/*
 * Restart lambda that captures the integer argument and changed flags of a UiUtils.TimelineScreen
 * call and replays the call on recomposition.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.helpers.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntContentLambda implements Function2 {
    public final int $changed$iv;
    public final int $expansionPercentage$iv;

    public IntContentLambda(int expansionPercentage, int changed) {
        this.$expansionPercentage$iv = expansionPercentage;
        this.$changed$iv = changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the captured flags are used, with bit 1 set and then passed through
        // updateChangedFlags; the changedArg given to invoke is ignored.
        UiUtils.TimelineScreen(this.$expansionPercentage$iv, ((Composer)composerArg), RecomposeScopeImplKt.updateChangedFlags(this.$changed$iv | 1));
        return Unit.INSTANCE;
    }
}
