package debugmenu

import scope.ScreenScope
import route.ScreenStyle
import route.ScreenStyles
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.debug.DebugMenuViewModel
import app.debug.DebugScreen

/**
 * Takes no arguments, so argsFrom ignores the bundle and returns Unit. Both route and name return
 * the same fixed route string.
 */
object DebugMenuMainDestination : DebugMenuDestination<Unit> {
    override val route: String get() = "debug_menu_main_screen"

    override val deepLinks: List<NavDeepLink> get() = emptyList()

    override val style: ScreenStyle get() = ScreenStyles.Default

    override fun argsFrom(bundle: Bundle?) = Unit

    override val arguments: List<NamedNavArgument> get() = emptyList()

    @Composable
    override fun ScreenScope<Unit>.Content() {
        DebugScreen(buildDependencies().require(DebugMenuViewModel::class))
    }

    override val name: String get() = "debug_menu_main_screen"
}
