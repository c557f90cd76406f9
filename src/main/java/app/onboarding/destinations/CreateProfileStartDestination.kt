/*
 * Describes a screen that takes no arguments and is its own Direction, so the object itself can be
 * navigated to because its route is a fixed string with no placeholder. argsFrom ignores the
 * Bundle and returns Unit, arguments is empty, and Content draws
 * CreateProfileStartScreens.CreateProfileStartScreen with no view model or dependencies.
 */
package app.onboarding.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.navigation6.Screen
import route.ScreenStyle
import route.ScreenStyles
import scope.ScreenScope
import route.Direction
import createprofilestart.CreateProfileStartScreens

object CreateProfileStartDestination : Screen<Unit>, Direction {
    /**
     * This route has no argument segment, so route and name are the same string.
     */
    override val route: String = "create_profile_start_destination"

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val style: ScreenStyle = ScreenStyles.Default

    override fun argsFrom(bundle: Bundle?) = Unit

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    @Composable
    override fun ScreenScope<Unit>.Content() {
        CreateProfileStartScreens.CreateProfileStartScreen()
    }

    override val name: String = "create_profile_start_destination"
}
