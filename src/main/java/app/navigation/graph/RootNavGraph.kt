package app.navigation.graph

import androidx.navigation.NavController
import app.navigation3.DefaultFlag
import app.navigation4.NavControllerRegistry
import route.Route

/**
 * The root graph this controller's nav host was built with.
 */
fun NavController.findRootNavGraph(): DefaultFlag =
    NavControllerRegistry.getState(this)
        ?: throw IllegalStateException("No nav graph is registered for this NavController; host it with ScreenNavHost")

/**
 * The destination of [graph] or of a graph nested in it whose route is [route], or null.
 */
fun findDestination(graph: DefaultFlag, route: String?): Route? {
    if (route == null) return null
    graph.destinations[route]?.let { return it }
    for (nested in graph.nestedNavGraphs) {
        findDestination(nested, route)?.let { return it }
    }
    return null
}

/**
 * Every destination of [graph] and of the graphs nested in it.
 */
fun allDestinations(graph: DefaultFlag): List<Route> =
    graph.destinations.values.toList() + graph.nestedNavGraphs.flatMap { allDestinations(it) }
