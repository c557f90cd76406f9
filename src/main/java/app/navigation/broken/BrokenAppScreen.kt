package app.navigation.broken

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import appbroken.AppIsBrokenScreen
import scope.ScreenScope as M0_2
import route.ScreenStyles
import route.ScreenStyle as g_2
import app.navigation6.Screen as n_2

/**
 * A destination with no arguments and no deep links. Both ids return the same string.
 */
object BrokenAppScreen : n_2<Unit> {

    override val route get() = "app_is_broken_screen"

    override val name get() = "app_is_broken_screen"

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink> get() = listOf()

    /**
     * There are no arguments, so there is nothing to read from the bundle.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    override val style: g_2 get() = ScreenStyles.Default

    @Composable
    override fun M0_2<Unit>.Content() {
        AppIsBrokenScreen()
    }
}
