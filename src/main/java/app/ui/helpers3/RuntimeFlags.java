package app.ui.helpers3;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose's own flag update for a restarted composable (internal to Kotlin callers, public in the
 * class file), reached from Java.
 */
final class RuntimeFlags {
    private RuntimeFlags() {
    }

    static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
