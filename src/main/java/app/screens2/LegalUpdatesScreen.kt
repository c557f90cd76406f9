/*
 * Declares a navigation destination with no arguments, no deep links and the default style, whose
 * route and destination name share one literal. Its content hands the scope receiver's
 * destinationsNavigator to LegalUpdatesContent. Bundle restoration does nothing, matching the
 * empty argument list.
 */
package app.screens2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.legalupdates.LegalUpdatesContent
import scope.ScreenScope
import route.ScreenStyles
import route.ScreenStyle

object LegalUpdatesScreen : Screen {

    override val route: String
        get() = "legal_updates_screen"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val spec: ScreenStyle
        get() = ScreenStyles.Default

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val destinationName: String
        get() = "legal_updates_screen"

    @Composable
    override fun ScreenScope<Unit>.Content() {
        LegalUpdatesContent(destinationsNavigator)
    }

    override fun restoreFromBundle(bundle: Bundle?) {}
}
