/*
 * Navigation destination for the app-is-broken screen, with a fixed route, no arguments or deep
 * links, default styling, and content that only shows AppIsBrokenScreen.
 */
package app.navigation.broken

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import appbroken.AppIsBrokenScreen
import scope.ScreenScope
import route.ScreenStyles
import route.ScreenStyle
import app.navigation6.Screen

object BrokenAppScreen : Screen<Unit> {

    override val route get() = "app_is_broken_screen"

    override val name get() = "app_is_broken_screen"

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink> get() = listOf()

    /**
     * With no arguments, any bundle, including null, yields Unit.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    override val style: ScreenStyle get() = ScreenStyles.Default

    @Composable
    override fun ScreenScope<Unit>.Content() {
        AppIsBrokenScreen()
    }
}
