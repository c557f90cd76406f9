package navigation

import androidx.navigation.NavController
import androidx.navigation.navOptions
import route.Direction
import route.Route

class DirectionNavigator(val navController: NavController) {

    /**
     * The options built here apply only to this single navigation call.
     */
    fun navigate(direction: Direction, builder: PopUpToConfigurer.() -> Unit) {
        // The navigation options builder is exposed to callers through PopUpToConfigurer.
        navController.navigate(direction.route, navOptions { PopUpToConfigurer(this).builder() })
    }

    /**
     * Navigates with default options, ignoring a direction the graph does not know instead of
     * crashing.
     */
    fun navigateSafe(direction: Route) {
        try {
            navController.navigate(direction.route)
        } catch (e: IllegalArgumentException) {
            android.util.Log.w("DirectionNavigator", "navigateSafe: ${direction.route} not found", e)
        }
    }

    /**
     * Opens a destination that takes no arguments, by its route.
     */
    fun navigateToRoute(destination: Route) {
        navController.navigate(destination.route)
    }

    fun navigateUp(): Boolean = navController.navigateUp()

    fun popBackStack(): Boolean = navController.popBackStack()
}
