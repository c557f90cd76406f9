package B;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * rememberPagerState for callers that drive a Composer by hand; the initial page offset fraction
 * takes its default.
 */
public final class Z_2 {
    private Z_2() {
    }

    public static PagerState b(int initialPage, Function0<Integer> pageCount, Composer composer, int changed) {
        return PagerStateKt.rememberPagerState(initialPage, 0f, pageCount, composer, changed, 2);
    }
}
