package scope

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import navigation.DependencyScope
import navigation.DirectionNavigator
import route.Route

/**
 * What a destination's Content sees: its destination, back stack entry and nav controller, and
 * the dependencies the nav host registers for it. T is the type of the destination's arguments.
 */
interface ScreenScope<T> {
    val destination: Route

    val navBackStackEntry: NavBackStackEntry

    val navController: NavController

    /**
     * A navigator over navController, new on each read.
     */
    val destinationsNavigator: DirectionNavigator
        get() = DirectionNavigator(navController)

    /**
     * The dependencies registered for this destination by the nav host's dependencies builder.
     */
    @Composable
    fun buildDependencies(): DependencyScope
}
