package route

/**
 * Anything the nav graph knows by a route pattern: a destination or a nested graph.
 */
interface Route {
    val route: String
}
