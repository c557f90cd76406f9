package app.navigation3

import app.navigation6.Screen

/**
 * A destination of the nav graph, whatever its argument type.
 */
typealias NavDestination = Screen<*>
