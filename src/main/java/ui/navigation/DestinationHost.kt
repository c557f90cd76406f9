/*
 * Navigation destination scope with no animation scope: it overrides the destination, back stack
 * entry, controller and dependency builder, and passes 3 to DestinationScopeBase like the animated
 * host.
 */
package ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation3.NavDestination
import destinations.DestinationScopeBase
import navigation.DependencyScope

class DestinationHost(
    override val destination: NavDestination,
    override val navBackStackEntry: NavBackStackEntry,
    override val navController: NavHostController,
    override val dependenciesContainerBuilder: @Composable DependencyScope.() -> Unit
) : DestinationScopeBase(3)
