package d;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.runtime.Composer;

/**
 * LocalOnBackPressedDispatcherOwner.current for callers that drive a Composer by hand; null when
 * nothing provides one.
 */
public final class g_2 {
    private g_2() {
    }

    public static OnBackPressedDispatcherOwner a(Composer composer) {
        return LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composer, 0);
    }
}
