/*
 * Restart lambda for recomposition: it captures the arguments of one MaterialComponents.Content
 * call and replays that call with whatever composer it is handed.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import material.MaterialComponents;

import events.ItemEvent;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentUpdater implements Function2 {
    public final int $changed$iv;
    public final ItemEvent $contentPadding;
    public final Modifier $modifier;
    public final float $top;

    /**
     * The changed value is kept exactly as the original call received it so the replay can derive
     * its flags from it.
     */
    public ContentUpdater(float top, ItemEvent contentPadding, Modifier modifier, int changed) {
        this.$top = top;
        this.$contentPadding = contentPadding;
        this.$modifier = modifier;
        this.$changed$iv = changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changedArg given to invoke is ignored; the flags come only from the captured value,
        // with bit 1 set before updateChangedFlags adjusts them.
        MaterialComponents.Content(this.$top, this.$contentPadding, this.$modifier, ((Composer)composerArg), RecomposeScopeImplKt.updateChangedFlags(this.$changed$iv | 1));
        return Unit.INSTANCE;
    }
}
