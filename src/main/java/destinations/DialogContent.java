package destinations;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.navigation.DestinationScreen;
import app.navigation6.Screen;
import kotlin.jvm.functions.Function3;
import ui.navigation.AnimatedDestinationHost;
import ui.navigation.DestinationHost;

/**
 * Shows a destination's Content for a back stack entry, in the compiled calling form (explicit
 * composer and change flags) used by the nav host's content lambdas.
 */
public final class DialogContent {
    private DialogContent() {
    }

    /**
     * Content of a destination shown with animated transitions; dependencies is the nav host's
     * dependencies builder.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void DestinationContent(
            AnimatedContentScope scope,
            Screen destination,
            NavController navController,
            NavBackStackEntry entry,
            Object dependencies,
            Composer composer,
            int changed) {
        AnimatedDestinationHost host = new AnimatedDestinationHost(
                destination, entry, (NavHostController) navController, scope, (Function3) dependencies);
        destination.Content(host, composer, 0);
    }

    /**
     * Content of a destination shown in a dialog window.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void RouteEffect(
            Screen destination,
            NavController navController,
            NavBackStackEntry entry,
            Object dependencies,
            Composer composer,
            int changed) {
        DestinationHost host = new DestinationHost(
                destination, entry, (NavHostController) navController, (Function3) dependencies);
        destination.Content(host, composer, 0);
    }

    /**
     * Content of a destination shown in a bottom sheet, laid out in the sheet's column.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void RouteContent(
            ColumnScope scope,
            Screen destination,
            NavController navController,
            NavBackStackEntry entry,
            Object dependencies,
            Composer composer,
            int changed) {
        DestinationScreen host = new DestinationScreen(
                destination, entry, (NavHostController) navController, scope, (Function3) dependencies);
        destination.Content(host, composer, 0);
    }
}
