package ui.navigation

import animation.AnimatedVisibilityScope
import animation.DestinationScope
import app.navigation3.NavDestination
import destinations.DestinationScopeBase
import navigation.NavBackStackEntry
import navigation.NavHostController

/**
 * Passes the same 3 to DestinationScopeBase as DestinationHost. It differs only in also
 * implementing DestinationScope.
 */
class AnimatedDestinationHost(
    override val destination: NavDestination,
    override val navBackStackEntry: NavBackStackEntry,
    override val navController: NavHostController,

    // checked but not kept
    animatedVisibilityScope: AnimatedVisibilityScope,

    override val dependenciesContainerBuilder: Any.(
        navBackStackEntry: NavBackStackEntry,
        dependenciesContainer: Any
    ) -> Unit
) : DestinationScopeBase(3), DestinationScope
