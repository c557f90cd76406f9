package debugmenu

import scope.ScreenScope
import route.ScreenStyle
import route.ScreenStyles
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.ui.compose2.NavigatorScreen
import configlist.DebugMenuConfigViewModel

/**
 * Takes no arguments, so argsFrom ignores the bundle and returns Unit. Both route and name return
 * the same fixed route string.
 */
object DebugMenuConfigDestination : DebugMenuDestination<Unit> {
    override val route: String get() = "debug_menu_config_screen"

    override val deepLinks: List<Nothing> get() = emptyList()

    override val style: ScreenStyle get() = ScreenStyles.Default

    override fun argsFrom(bundle: Bundle?) = Unit

    override val arguments: List<Nothing> get() = emptyList()

    @Composable
    override fun ScreenScope<Unit>.Content() {
        NavigatorScreen(buildDependencies().require(DebugMenuConfigViewModel::class), configlist.ConfigListNavigatorImpl(destinationsNavigator))
    }

    override val name: String get() = "debug_menu_config_screen"
}
