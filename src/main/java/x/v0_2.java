package x;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/**
 * The RowScope a hand-emitted Row hands to its content (RowScopeInstance is internal to Kotlin).
 */
public final class v0_2 {
    public static final RowScope a = RowScopeInstance.INSTANCE;

    private v0_2() {
    }
}
