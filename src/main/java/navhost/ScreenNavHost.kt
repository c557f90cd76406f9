/*
 * Turns a DefaultFlag graph into a Compose NavHost. ScreenNavHost pairs the controller with its
 * graph in NavControllerRegistry, then addDestinations walks the graph's destinations and
 * recursively its nested graphs. It registers each NavDestination as a dialog or an animated
 * composable entry. Each entry draws its screen through ShowContent, inside the host scope built
 * for it. The registry pairing lasts while the controller stays in composition.
 */
package navhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import app.navigation3.DefaultFlag
import app.navigation3.NavDestination
import app.navigation4.NavControllerRegistry
import navigation.DependencyScope
import route.Route
import route.ScreenStyles
import scope.ScreenScope
import ui.navigation.AnimatedDestinationHost
import ui.navigation.DestinationHost

/**
 * Hosts [navGraph] in a NavHost over [navController], starting at [startRoute], and registers it
 * as the controller's root graph. Each destination's
 * Content runs in a DestinationHost scope whose dependencies [dependenciesContainerBuilder]
 * registers.
 */
@Composable
fun ScreenNavHost(
    navGraph: DefaultFlag,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    startRoute: Route = navGraph.startDestination,
    dependenciesContainerBuilder: @Composable DependencyScope.() -> Unit = {},
    contentAlignment: Alignment = Alignment.Center,
) {
    // This runs on every recomposition and rewrites the same pairing. navArgs looks for argument
    // types only among the screens of registered graphs, so an unregistered controller's screens
    // cannot resolve their arguments.
    NavControllerRegistry.controllers[navController] = navGraph
    // The effect is keyed on navController. When the controller is replaced or leaves composition,
    // onDispose removes the old controller's entry.
    DisposableEffect(navController) {
        onDispose { NavControllerRegistry.controllers.remove(navController) }
    }
    NavHost(
        navController = navController,
        startDestination = startRoute.route,
        modifier = modifier,
        contentAlignment = contentAlignment,
        route = navGraph.route,
    ) {
        addDestinations(navGraph, navController, dependenciesContainerBuilder)
    }
}

/**
 * Adds the graph's destinations and, as nested navigation graphs, the graphs nested in it.
 */
fun NavGraphBuilder.addDestinations(
    navGraph: DefaultFlag,
    navController: NavHostController,
    dependenciesContainerBuilder: @Composable DependencyScope.() -> Unit,
) {
    for (destination in navGraph.destinations.values) {
        // Entries that are not NavDestination are skipped, so a route in destinations gets no
        // entry unless it implements NavDestination.
        if (destination !is NavDestination) continue
        // Dialog-styled destinations become dialog entries drawn over the current screen. Every
        // other style becomes a composable inside an animated host.
        if (destination.style == ScreenStyles.Dialog) {
            dialog(destination.route, destination.arguments, destination.deepLinks) { entry ->
                DestinationHost(destination, entry, navController, dependenciesContainerBuilder).ShowContent(destination)
            }
        } else {
            composable(destination.route, destination.arguments, destination.deepLinks) { entry ->
                AnimatedDestinationHost(destination, entry, navController, this, dependenciesContainerBuilder)
                    .ShowContent(destination)
            }
        }
    }
    // Each nested graph becomes a navigation() block and is filled by the same recursion. Its
    // start route must therefore be among its own destinations.
    for (nested in navGraph.nestedNavGraphs) {
        navigation(nested.startDestination.route, nested.route, nested.arguments) {
            addDestinations(nested, navController, dependenciesContainerBuilder)
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun ScreenScope<Any?>.ShowContent(destination: NavDestination) {
    // Any NavDestination added above must also be a Screen, or this cast throws when its entry is
    // first shown.
    val screen = destination as app.navigation6.Screen<Any?>
    with(screen) { Content() }
}
