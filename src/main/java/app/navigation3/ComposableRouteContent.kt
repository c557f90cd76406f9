/*
 * Composable content for an animated navigation destination. On each call it records the
 * destination's route name in the shared RouteHolder, then draws the destination through
 * DialogContent.DestinationContent with the caller's change flags remapped.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import app.nav3.RouteHolder
import destinations.DialogContent
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class ComposableRouteContent(
    @JvmField val routeHolder: RouteHolder,
    @JvmField val destination: NavDestination,
    @JvmField val navController: NavController,
    @JvmField val content: Function3<*, *, *, *>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scopeArg: Any?, entryArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as AnimatedContentScope
        val it = entryArg as NavBackStackEntry
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        val destination = this.destination
        val route = destination.routeName()
        // The holder is updated before the content is drawn, so anything reading it during this
        // composition sees this destination's route.
        routeHolder.updateRoute(route)
        // The flags keep bits 1–3 of changed and move bits 4–6 up six places into bits 10–12, so
        // changed = 0x70 becomes 0x1c00 and changed = 0x6 stays 0x6.
        DialogContent.DestinationContent(
            scope, destination, navController, it, content, composer,
            (changed and 0xe) or ((changed shl 6) and 0x1c00)
        )
        return Unit
    }
}
