package app.navigation3

import androidx.navigation.NamedNavArgument
import route.Route

/**
 * A nav graph: its own route, the destinations it holds by route, the one it starts at, and the
 * graphs nested in it.
 */
interface DefaultFlag : Route {
    override val route: String

    val baseRoute: String
        get() = route

    val arguments: List<NamedNavArgument>
        get() = emptyList()

    val startDestination: Route

    val destinations: Map<String, Route>

    val nestedNavGraphs: List<DefaultFlag>
        get() = emptyList()
}
