package settings

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.navigation.bindings.ActivityPaywallRouter as NavigationState
import androidx.navigation.NavDeepLink
import scope.ScreenScope as M0_2
import route.ScreenStyles as b_2
import route.ScreenStyle as g_2
import app.navigation6.Screen as n_2

object SettingsScreen : n_2<Unit> {
    /**
     * Returns the same string as name; change both together.
     */
    override val route: String = "settings_screen"

    /**
     * There are no arguments, so argsFrom() has nothing to read from the bundle.
     */
    override val deepLinks: List<NavDeepLink> = emptyList()

    override val style: g_2 = b_2.Default

    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override val arguments: List<Nothing>
        get() = emptyList()

    @Composable
    override fun M0_2<Unit>.Content() {
        SettingsContent(buildDependencies().require(NavigationState::class))
    }

    override val name: String = "settings_screen"
}
