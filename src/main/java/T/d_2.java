package T;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/**
 * Runtime helpers that Kotlin callers driving a Composer by hand cannot name.
 */
public final class d_2 {
    private d_2() {
    }

    /**
     * Updater.set: stores value and applies block to the current node on insert or when value
     * differs from the remembered one.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void I(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /**
     * updateChangedFlags, published for compiled code but internal to Kotlin callers.
     */
    public static int O(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /**
     * rememberUpdatedState: a State that always holds the latest value.
     */
    public static <T> State<T> G(T value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }
}
