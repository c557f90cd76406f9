/*
 * Defines the full-mode navigation graph as one shared instance: a fixed route, the reshoots
 * screen as its start, and seven screens keyed by their routes.
 */
package modefull

import app.navigation3.DefaultFlag
import app.navigation6.ChooseBadPhotoScreen
import app.navigation6.ChooseFacesScreen
import app.navigation6.ChooseProfileScreen
import app.navigation6.DorbeTiaScreen
import app.navigation6.ReshootsScreen
import app.navigation6.VeltenixScreen
import route.Route
import settings.SettingsScreen

/** The app once a profile exists: the main screen and every screen reached from it. */
class ModeFull private constructor() : DefaultFlag {
    override val route: String = "mode_full"

    override val startDestination: Route get() = ReshootsScreen

    /**
     * This is a getter, so the list and map are rebuilt on each read. associateBy keeps only the
     * last screen for a repeated route, so each route here must be distinct.
     */
    override val destinations: Map<String, Route> get() = listOf<Route>(
        ReshootsScreen, VeltenixScreen, ChooseBadPhotoScreen, DorbeTiaScreen, ChooseFacesScreen, ChooseProfileScreen, SettingsScreen,
    ).associateBy { it.route }

    companion object {
        @JvmField
        val instance = ModeFull()
    }
}
