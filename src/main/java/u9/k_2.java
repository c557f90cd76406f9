/*
 * Forwards calls that carry their own Composer and change masks to Compose's LazyRow and
 * LazyColumn in LazyDslKt. Each argument goes through in the same order. c passes on the defaults
 * mask its caller supplies. b always passes the same fixed mask instead of taking one from its
 * caller.
 */
package u9;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * LazyRow and LazyColumn for callers that drive a Composer by hand.
 */
public final class k_2 {
    /**
     * The class only holds static forwarding methods, so the private constructor keeps it from
     * being instantiated.
     */
    private k_2() {
    }

    /**
     * The changed and defaults masks must match this argument list as LazyRow reads it, because
     * they go through untouched.
     */
    public static void c(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
                         Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
                         FlingBehavior flingBehavior, boolean userScrollEnabled,
                         Function1 content, Composer composer, int changed, int defaults) {
        LazyDslKt.LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }

    /**
     * LazyColumn with state, contentPadding, reverseLayout, horizontalAlignment, flingBehavior and
     * userScrollEnabled at their defaults (the mask the compiled call folded in).
     */
    public static void b(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
                         Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
                         FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, Composer composer,
                         int changed) {
        // The caller's changed mask goes through as given, but the defaults mask is fixed, so b's
        // callers can't choose which parameters fall back to their defaults.
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed, 238);
    }
}
