package route

/**
 * A navigation target: the route of a destination with its arguments already filled in, ready to
 * hand to a NavController.
 */
interface Direction : Route {
    override val route: String
}

/**
 * Wraps a finished route string.
 */
fun Direction(route: String): Direction = DirectionImpl(route)

data class DirectionImpl(override val route: String) : Direction {
    override fun toString(): String = route
}
