/*
 * Declares a navigation destination with no arguments, no deep links and the default style, whose
 * route and destination name are the same literal. Its content only calls ProvideViewModel. Bundle
 * restoration does nothing, which matches the empty argument list.
 */
package app.screens2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.support.ProvideViewModel
import scope.ScreenScope
import route.ScreenStyles
import route.ScreenStyle

object GeoBlockedScreen : Screen {

    override val route: String
        get() = "app_is_geo_blocked_screen"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val spec: ScreenStyle
        get() = ScreenStyles.Default

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val destinationName: String
        get() = "app_is_geo_blocked_screen"

    @Composable
    override fun ScreenScope<Unit>.Content() {
        ProvideViewModel()
    }

    override fun restoreFromBundle(bundle: Bundle?) {}
}
