package app.onboarding

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.navigation.bindings.ActivityNavigatorBinder
import app.navigation6.Screen
import app.ui.pager.OnboardingHost
import route.ScreenStyle
import route.ScreenStyles
import scope.ScreenScope

/**
 * The onboarding values screen (the pager of onboarding pages), shown after the get-started
 * screen. Its navigator is the ActivityNavigatorBinder registered for this route.
 */
object OnboardingScreen : Screen<Unit> {
    override val route: String = "onboarding_values_screen"

    override val name: String = route

    override val arguments: List<NamedNavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val style: ScreenStyle = ScreenStyles.Default

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun ScreenScope<Unit>.Content() {
        OnboardingHost(buildDependencies().require(ActivityNavigatorBinder::class))
    }
}
