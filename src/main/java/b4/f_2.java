package b4;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import app.dispatch.AppHelpersKt;

/**
 * BackHandler for callers that drive a Composer by hand.
 */
public final class f_2 {
    private f_2() {
    }

    public static void b(boolean enabled, Function0 onBack, Composer composer, int changed) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, 0);
    }

    /** The DI graph's check of a value a binding provides (the shrinker merged it into this class). */
    public static <T> T q(T instance) {
        return AppHelpersKt.requireProvidesNotNull(instance);
    }
}
