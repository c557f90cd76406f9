/*
 * Stateless composable lambda, shared through INSTANCE, that draws an icon from a painter resource
 * with content description "clear".
 */
package app.ui;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import material.IconHelpers;

public final class ClearIconContent implements Function2 {
    public static final ClearIconContent INSTANCE;

    static {
        INSTANCE = new ClearIconContent();
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer)composerObject;
        // Skips only when the low two bits equal 2 on a skipping composer: flags 6 gives 6 & 3 =
        // 2, while flags 3 always draws.
        if((((Number)flagsObject).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconHelpers.Icon(PainterResources_androidKt.painterResource(0x7F0800E2, composer, 0), "clear", null, 0L, composer, 0x30, 12);
        }
        return Unit.INSTANCE;
    }
}
