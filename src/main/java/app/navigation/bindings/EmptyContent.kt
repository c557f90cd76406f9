package app.navigation.bindings

import app.navigation3.DefaultFlag
import app.navigation.core.DialogDestination
import app.navigation5.Paywall01Screen
import app.navigation.broken.BrokenAppScreen
import app.screens2.GeoBlockedScreen
import app.screens2.HardUpdateScreen
import app.screens2.LegalUpdatesScreen
import modefull.ModeFull
import modelite.ModeLite
import modeoff.ModeOff
import route.Route

/**
 * The root nav graph: the screens any flow opens (the dialog screen, the paywall) and the three
 * flows nested in it. The root navigation starts it at the flow that the navigation prefs pick
 * (ScreenContentFunction).
 */
class EmptyContent private constructor() : DefaultFlag {
    override val route: String = "root"

    override val startDestination: Route get() = ModeOff.instance

    override val destinations: Map<String, Route> get() = listOf<Route>(DialogDestination, Paywall01Screen, HardUpdateScreen, GeoBlockedScreen, LegalUpdatesScreen, BrokenAppScreen).associateBy { it.route }

    override val nestedNavGraphs: List<DefaultFlag> get() = listOf(ModeOff.instance, ModeLite.instance, ModeFull.instance)

    companion object {
        @JvmField
        val instance = EmptyContent()
    }
}
