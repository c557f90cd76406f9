package navigation

import R8.r_2
import p3.N_2
import p3.V_2

class PopUpToConfigurer(val jetpackBuilder: N_2) {

    /**
     * Pop up to a given destination.
     *
     * @param popUpToBuilder desired configuration for pop up to behavior.
     */
    fun popUpTo(route: r_2, popUpToBuilder: V_2.() -> Unit) {
        val destinationRoute = route.a()
        // Blank routes are rejected before any builder field is written, so a failed call leaves
        // the options unchanged.
        if (destinationRoute.isBlank()) {
            throw IllegalArgumentException("Cannot pop up to an empty route")
        }
        jetpackBuilder.e = destinationRoute
        jetpackBuilder.f = false
        jetpackBuilder.d = -1
        jetpackBuilder.f = false

        val builder = V_2().apply(popUpToBuilder)
        // The caller's configuration is applied last and overrides the false written above.
        jetpackBuilder.f = builder.a
        jetpackBuilder.g = builder.b
    }
}
