package ui.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation3.NavDestination
import destinations.DestinationScopeBase
import navigation.DependencyScope
import scope.AnimatedScreenScope

/**
 * Passes the same 3 to DestinationScopeBase as DestinationHost. It differs only in also
 * implementing AnimatedScreenScope.
 */
class AnimatedDestinationHost(
    override val destination: NavDestination,
    override val navBackStackEntry: NavBackStackEntry,
    override val navController: NavHostController,

    // checked but not kept
    animatedVisibilityScope: AnimatedVisibilityScope,

    override val dependenciesContainerBuilder: @Composable DependencyScope.() -> Unit
) : DestinationScopeBase(3), AnimatedScreenScope
