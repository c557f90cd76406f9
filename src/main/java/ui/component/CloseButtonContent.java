package ui.component;

import icons.IconHelpers;

import runtime.UiComposer;

import com.google.common.util.concurrent.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import graphics.ButtonColor;

/**
 * Stateless singleton composable that draws the close icon.
 */
public final class CloseButtonContent implements Function2 {
    public static final CloseButtonContent INSTANCE = new CloseButtonContent();

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer)composerArg;
        // When the low two bits of the change mask equal 2 and the composer is skipping, this
        // group is skipped and nothing is drawn.
        if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        IconHelpers.Icon(q_2.S(2131230947, composer, 0), "Close button", null, ButtonColor.colors, composer, 3120, 4);
        return Unit.INSTANCE;
    }
}
