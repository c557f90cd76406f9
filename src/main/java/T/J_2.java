package T;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

/**
 * LaunchedEffect for callers that drive a Composer by hand; block is the effect (a suspend
 * CoroutineScope.() -> Unit, a Function2 once compiled).
 */
public final class J_2 {
    private J_2() {
    }

    public static void d(Composer composer, Object key, Object block) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }
}
