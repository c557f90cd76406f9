package ui.navigation

import app.navigation3.NavDestination
import destinations.DestinationScopeBase
import navigation.NavBackStackEntry
import navigation.NavHostController

/**
 * Holds the four overridden DestinationScopeBase members exactly as given, with no animation
 * scope.
 */
class DestinationHost(
    override val destination: NavDestination,
    override val navBackStackEntry: NavBackStackEntry,
    override val navController: NavHostController,
    override val dependenciesContainerBuilder: Any.(
        navBackStackEntry: NavBackStackEntry,
        dependenciesContainer: Any
    ) -> Unit
) : DestinationScopeBase(3)
