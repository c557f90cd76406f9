package app.navigation3

/**
 * The destination's route pattern, as the nav graph knows it.
 */
fun NavDestination.routeName(): String = route
