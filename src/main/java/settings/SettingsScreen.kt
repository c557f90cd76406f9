package settings

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.navigation.bindings.ActivityPaywallRouter
import androidx.navigation.NavDeepLink
import scope.ScreenScope
import route.ScreenStyles
import route.ScreenStyle
import app.navigation6.Screen

object SettingsScreen : Screen<Unit> {
    /**
     * Returns the same string as name; change both together.
     */
    override val route: String = "settings_screen"

    /**
     * There are no arguments, so argsFrom() has nothing to read from the bundle.
     */
    override val deepLinks: List<NavDeepLink> = emptyList()

    override val style: ScreenStyle = ScreenStyles.Default

    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override val arguments: List<Nothing>
        get() = emptyList()

    @Composable
    override fun ScreenScope<Unit>.Content() {
        SettingsContent(buildDependencies().require(ActivityPaywallRouter::class))
    }

    override val name: String = "settings_screen"
}
