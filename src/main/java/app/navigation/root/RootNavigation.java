/*
 * Gives Java code one static call into the main activity's screens, forwarding the prefs,
 * deep-link navigator and callback to RootNavigationContent.
 */
package app.navigation.root;

import androidx.compose.runtime.Composer;
import app.prefs.NavigationPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** RootNavigationContent in the compiled form that MainContentLambda calls it by. */
public final class RootNavigation {
    private RootNavigation() {
    }

    public static void content(NavigationPrefs navigationPrefs, Object deeplinkNavigator, Function0<Unit> onDeeplinkHandled, Composer composer, int changed) {
        // The Composer and change flags pass through unchanged.
        RootNavigationContentKt.RootNavigationContent(navigationPrefs, deeplinkNavigator, onDeeplinkHandled, composer, changed);
    }
}
