/*
 * Composable lambda that draws the close icon from a drawable resource, with "Close button" as its
 * content description and ButtonColor.colors as the colour argument.
 */
package ui.component;

import material.IconHelpers;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import graphics.ButtonColor;

public final class CloseButtonContent implements Function2 {
    public static final CloseButtonContent INSTANCE = new CloseButtonContent();

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // When the low two bits of the changed flags equal 2 and the composer reports it may skip,
        // the whole group is skipped and nothing is drawn.
        if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        IconHelpers.Icon(PainterResources_androidKt.painterResource(2131230947, composer, 0), "Close button", null, ButtonColor.colors, composer, 3120, 4);
        return Unit.INSTANCE;
    }
}
