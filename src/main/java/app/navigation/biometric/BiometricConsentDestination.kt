package app.navigation.biometric

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.navigation.bindings.ResultNavigatorHolder
import app.navigation6.Screen
import app.consent.ConsentContent
import route.ScreenStyle
import route.ScreenStyles
import scope.ScreenScope

/**
 * The biometric consent screen, opened before photos are picked. It returns a
 * BiometricConsentAcceptanceResult through the ResultNavigatorHolder registered for this route.
 */
object BiometricConsentDestination : Screen<Unit> {
    override val route: String = "biometric_consent_screen"

    override val name: String = route

    override val arguments: List<NamedNavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val style: ScreenStyle = ScreenStyles.Default

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun ScreenScope<Unit>.Content() {
        // The consent screen in compiled form: view model, state, effects and back handling.
        ConsentContent(buildDependencies().require(ResultNavigatorHolder::class))
    }
}
