/*
 * Captures a composable call and its arguments and replays it when invoked with a Composer,
 * returning Unit. The second invoke argument is ignored; the captured flag values are used
 * instead.
 */
package app.ui;

import app.ui.helpers2.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui4.ItemsContinuation;

/**
 * Kind 0 renders the remote section. Any other kind renders items and needs argument to be a
 * Modifier, or the cast throws.
 */
public final class ArgumentizedComposable implements Function2 {
    public final Object argument;
    public final int flags;
    public final int changedFlags;
    public final int kind;

    public ArgumentizedComposable(Object argument, int flags, int changedFlags, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // Bit 0 is set on a different field per kind: kind 0 passes flags as is and changedFlags |
        // 1, while other kinds pass flags | 1 and changedFlags as is, so flags 4 becomes 5.
        switch (this.kind) {
            default:
                ItemsContinuation.render(((Modifier)this.argument), ((Composer)composerObject), RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                break;
            case 0:
                ComposeHelpers.remoteSection(this.flags, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), ((Composer)composerObject), this.argument);
                break;
        }
        return Unit.INSTANCE;
    }
}
