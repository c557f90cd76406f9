/*
 * Replays one of three composables with the captured action and the captured flags with bit 0 set.
 * The second invoke argument is unused.
 */
package app.ui;

import app.debug.DebugMenuKt;
import app.ui.helpers2.ComposeHelpers;
import app.ui.helpers3.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final Function0 action;
    public final int flags;

    /**
     * Argument order is flags, kind, action.
     */
    public ComposableWrapper(int flags, int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // Kind 1 shows EditConfigButton and kind 0 actionButton. Every other kind falls through to
        // TryAgainContent, so kind 2 and kind 9 give the same result.
        switch (this.kind) {
            case 1:
                DebugMenuKt.EditConfigButton(this.action, ((Composer)composerObject), RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 0:
                ComposeHelpers.actionButton(this.action, ((Composer)composerObject), RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
        UiHelpers.TryAgainContent(this.action, ((Composer)composerObject), RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
