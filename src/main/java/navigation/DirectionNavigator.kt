package navigation

import androidx.navigation.NavController as s_2
import androidx.navigation.navOptions
import route.Direction as m_2

class DirectionNavigator(val navController: s_2) {

    /**
     * The options built here apply only to this single navigation call.
     */
    fun navigate(direction: m_2, builder: PopUpToConfigurer.() -> Unit) {
        // The navigation options builder is exposed to callers through PopUpToConfigurer.
        navController.navigate(direction.route, navOptions { PopUpToConfigurer(this).builder() })
    }

    /**
     * Navigates with default options, ignoring a direction the graph does not know instead of
     * crashing.
     */
    fun navigateSafe(direction: m_2) {
        try {
            navigate(direction) {}
        } catch (e: IllegalArgumentException) {
            android.util.Log.w("DirectionNavigator", "navigateSafe: ${direction.route} not found", e)
        }
    }

    fun navigateToRoute(direction: m_2) = navigate(direction) {}

    fun navigateUp(): Boolean = navController.navigateUp()

    fun popBackStack(): Boolean = navController.popBackStack()
}
