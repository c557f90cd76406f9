package app.dispatch

import androidx.navigation.NavBackStackEntry
import app.navigation.graph.findDestination
import app.navigation4.NavControllerRegistry
import route.Route

/**
 * The destination (e.g. HardUpdateScreen) shown by [backStackEntry], looked up by its route in the
 * graphs registered by the nav hosts.
 */
fun getCurrentDestination(backStackEntry: NavBackStackEntry): Route {
    val route = backStackEntry.destination.route
    for (graph in NavControllerRegistry.controllers.values) {
        findDestination(graph, route)?.let { return it }
    }
    throw IllegalStateException("No registered destination has the route $route")
}
