package navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import route.Route

class PopUpToConfigurer(val jetpackBuilder: NavOptionsBuilder) {

    /**
     * Pop up to a given destination.
     *
     * @param popUpToBuilder desired configuration for pop up to behavior.
     */
    fun popUpTo(route: Route, popUpToBuilder: PopUpToBuilder.() -> Unit) {
        val destinationRoute = route.route
        // Blank routes are rejected before any builder field is written, so a failed call leaves
        // the options unchanged.
        if (destinationRoute.isBlank()) {
            throw IllegalArgumentException("Cannot pop up to an empty route")
        }
        jetpackBuilder.popUpTo(destinationRoute, popUpToBuilder)
    }
}
