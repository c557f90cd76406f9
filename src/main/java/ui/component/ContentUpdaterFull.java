/*
 * Restart lambda for recomposition: it captures all six arguments of an AppScreens.DialogContent
 * call plus its changed flags and replays the call with the composer it is given.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.screens.AppScreens;

import events.ItemEvent;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentUpdaterFull implements Function2 {
    public final boolean $checked;
    public final boolean $enabled;
    public final int $changed$iv;
    public final ItemEvent $shape;
    public final Modifier $modifier;
    public final float $width;
    public final Function1 $onClick;

    /**
     * The parameters are stored as given; onClick and modifier are kept by reference, so the
     * replay uses the same objects as the first call.
     */
    public ContentUpdaterFull(boolean checked, boolean enabled, ItemEvent shape, float width, Function1 onClick, Modifier modifier, int changed) {
        this.$checked = checked;
        this.$enabled = enabled;
        this.$shape = shape;
        this.$width = width;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$changed$iv = changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Argument order must match DialogContent's parameters; the changedArg passed to invoke is
        // unused, and the flags come from the captured value with bit 1 set before
        // updateChangedFlags.
        AppScreens.DialogContent(this.$checked, this.$enabled, this.$shape, this.$width, this.$onClick, this.$modifier, ((Composer)composerArg), RecomposeScopeImplKt.updateChangedFlags(this.$changed$iv | 1));
        return Unit.INSTANCE;
    }
}
