package navigation

import androidx.navigation.NavOptionsBuilder as N_2
import androidx.navigation.PopUpToBuilder as V_2
import route.Route as r_2

class PopUpToConfigurer(val jetpackBuilder: N_2) {

    /**
     * Pop up to a given destination.
     *
     * @param popUpToBuilder desired configuration for pop up to behavior.
     */
    fun popUpTo(route: r_2, popUpToBuilder: V_2.() -> Unit) {
        val destinationRoute = route.route
        // Blank routes are rejected before any builder field is written, so a failed call leaves
        // the options unchanged.
        if (destinationRoute.isBlank()) {
            throw IllegalArgumentException("Cannot pop up to an empty route")
        }
        jetpackBuilder.popUpTo(destinationRoute, popUpToBuilder)
    }
}
